// Stand-in for the ad-mediation SDK's banner view. Once it has a size and a listener it fills
// itself with a plain banner and reports it; a test makes it fail with failLoads. The SDK's banner
// refresher also drives it through the members below setAdListener.
package views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import adcallback.AdError;
import adcallback.AdListener;
import ads.AdFormat;
import ads.AdStatusHandler;
import ads.AdType;
import ads.MediationManager;
import cas.CAS;
import com.velvovik.internal.mediation.AdController;
import com.velvovik.mediation.AdAgent;
import com.velvovik.mediation.NetworkAgent;

public class BannerAdView2 extends FrameLayout {
    public static boolean failLoads = false;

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
        if (agent instanceof NetworkAgent && ((NetworkAgent) agent).view != null) {
            addView(((NetworkAgent) agent).view);
        }
    }

    /** Removes the current banner; code is the SDK's reason (1001 ended, 1002 banners disabled). */
    public void destroyCurrentAd(int code, boolean notify) {
        removeAllViews();
    }

    public void loadNextAd() {
        load();
    }

    private void load() {
        if (size == null || listener == null) return;
        AdListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                target.onAdError(new AdError("No fill"));
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.BLACK);
            ad.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(ad, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
            ad.setOnClickListener(v -> target.onBannerClick());
            target.showBanner();
            target.onAdEvent(new AdStatusHandler() {
                public AdType getAdType() { return AdType.Banner; }
                public String getNetwork() { return "Stand-in"; }
                public String getIdentifier() { return "banner"; }
                public double getCpm() { return 1.0; }
                public String getCreativeIdentifier() { return null; }
                public int getPriceAccuracy() { return 0; }
            });
        });
    }
}
