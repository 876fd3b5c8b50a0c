package adlisteners;

import android.util.Log;

import adcallback.AdError;
import adcallback.AdListener;
import ads.AdStatusHandler;

import com.valrarix.mobmods.DownloadModActivity;
import com.valrarix.mobmods.ModInfoActivity;
import com.valrarix.mobmods.MorphApp;

/**
 * Banner listener of a mod screen; c is the activity. Kind 27 is the download screen, kind 28 the
 * details screen. A loaded banner goes into the screen's adContainer.
 */
public final class ActivityAdListener implements AdListener {
    public final Object c;
    public final int b;

    public ActivityAdListener(Object c, int b) {
        this.c = c;
        this.b = b;
    }

    @Override
    public final void showBanner() {
        try {
            if (b == 27) {
                DownloadModActivity.adContainer.removeAllViews();
                DownloadModActivity.adContainer.addView(((DownloadModActivity) c).bannerAd);
                MorphApp.sendFbEvent("DownloadMod_BANNER_show");
            } else {
                ModInfoActivity.adContainer.removeAllViews();
                ModInfoActivity.adContainer.addView(((ModInfoActivity) c).bannerAdView);
                MorphApp.sendFbEvent("DetailsMod_BANNER_show");
            }
        } catch (Exception ignored) {}
    }

    @Override
    public final void onBannerClick() {
        MorphApp.sendFbEvent(b == 27 ? "DownloadMod_BANNER_click" : "DetailsMod_BANNER_click");
    }

    @Override
    public final void onAdEvent(AdStatusHandler event) {
        MorphApp.sendCasAdEvent(event);
    }

    @Override
    public final void onAdError(AdError error) {
        Log.e("qqqq cas banner   ", "error   " + error.getMessage());
    }
}
