/*
 * Routes one banner's callbacks to analytics and to the screen that shows it. showBanner empties
 * that screen's static adContainer, adds the activity's banner view and then logs a show event. A
 * click logs a click event for the same screen, other ad events go to MorphApp.sendCasAdEvent, and
 * errors are only written to the log.
 */
package adlisteners;

import android.util.Log;

import adcallback.AdError;
import adcallback.AdListener;
import ads.AdStatusHandler;

import com.valrarix.mobmods.DownloadModActivity;
import com.valrarix.mobmods.ModInfoActivity;
import com.valrarix.mobmods.MorphApp;

/**
 * Banner listener of a mod screen, given the screen's activity. Screen 27 is the download screen,
 * 28 the details screen. A loaded banner goes into the screen's adContainer.
 */
public final class ActivityAdListener implements AdListener {
    public final Object activity;
    public final int screen;

    public ActivityAdListener(Object activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public final void showBanner() {
        try {
            // Any screen other than 27, not only 28, takes the details branch and casts activity
            // to ModInfoActivity.
            if (screen == 27) {
                // If the cast or addView throws, the catch swallows it and no show event is sent.
                DownloadModActivity.adContainer.removeAllViews();
                DownloadModActivity.adContainer.addView(((DownloadModActivity) activity).bannerAd);
                MorphApp.sendFbEvent("DownloadMod_BANNER_show");
            } else {
                ModInfoActivity.adContainer.removeAllViews();
                ModInfoActivity.adContainer.addView(((ModInfoActivity) activity).bannerAdView);
                MorphApp.sendFbEvent("DetailsMod_BANNER_show");
            }
        } catch (Exception ignored) {}
    }

    @Override
    public final void onBannerClick() {
        MorphApp.sendFbEvent(screen == 27 ? "DownloadMod_BANNER_click" : "DetailsMod_BANNER_click");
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
