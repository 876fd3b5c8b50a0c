// Stand-in for the ad-mediation SDK's banner view. Once it has a size and a listener it loads
// through the manager's banner mediator and shows the loaded network agent's view; with no network
// ready it stays empty. The SDK's banner refresher also drives it through the members below setAdListener.
package views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.d_2;

import java.lang.ref.WeakReference;

import adcallback.AdListener;
import ads.AdFormat;
import ads.MediationManager;
import cas.CAS;
import com.velvovik.internal.content.BannerRefresher;
import com.velvovik.internal.impl.InitManager;
import com.velvovik.internal.impl.ManagerActionTask;
import com.velvovik.internal.mediation.AdController;
import com.velvovik.mediation.AdAgent;
import com.velvovik.mediation.NetworkAgent;
import com.velvovik.sdk.base.CASHandler;

public class BannerAdView2 extends FrameLayout {
    public final MediationManager manager;
    private AdFormat size;
    private AdListener listener;

    public BannerAdView2(Context context, MediationManager manager) {
        super(context);
        this.manager = manager;
    }

    public void setSize(AdFormat size) {
        this.size = size;
        load();
    }

    public AdFormat getSize() {
        return size;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
        load();
    }

    public AdListener getAdListener() {
        return listener;
    }

    /** True while the view waits for an ad it asked the SDK for, so no refresh starts. */
    public boolean inLoadedState;

    /** Seconds between banner refreshes, from the SDK's settings. */
    public int getRefreshInterval() {
        return CAS.settings.b;
    }

    /** Puts a loaded SDK agent's view in place of the current banner. */
    public void setLoadedAgent(AdAgent agent, AdController controller) {
        removeAllViews();
        if (agent.contentListener instanceof BannerRefresher) {
            // The refresher follows this view and starts its refresh loop.
            BannerRefresher refresher = (BannerRefresher) agent.contentListener;
            refresher.getContainer().value = new WeakReference<>(this);
            CASHandler.mainThread.post(new d_2(refresher, 25));
        }
        View view = agent instanceof NetworkAgent ? ((NetworkAgent) agent).getView() : null;
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        addView(view);
        if (listener != null) listener.showBanner();
    }

    /** Removes the current banner; code is the SDK's reason (1001 ended, 1002 banners disabled). */
    public void destroyCurrentAd(int code, boolean notify) {
        removeAllViews();
    }

    public void loadNextAd() {
        load();
    }

    /** Asks the manager's banner mediator of this size for an ad (ManagerActionTask 11). */
    private void load() {
        if (size == null || listener == null || !(manager instanceof InitManager)) return;
        CASHandler.post(new ManagerActionTask((InitManager) manager, (byte) 11, this));
    }
}
