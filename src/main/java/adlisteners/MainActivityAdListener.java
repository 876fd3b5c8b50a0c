/*
 * Handles the main screen's banner callbacks. showBanner empties MainActivity's static adContainer
 * and adds the activity's bannerAd, logging Main_BANNER_show only when both steps succeed. Clicks
 * log Main_BANNER_click, and other ad events go to MorphApp.sendCasAdEvent.
 */
package adlisteners;

import android.util.Log;

import adcallback.AdError;
import adcallback.AdListener;
import ads.AdStatusHandler;

import com.valrarix.mobmods.MainActivity;
import com.valrarix.mobmods.MorphApp;

/** Banner listener of the main screen; activity is the MainActivity. */
public final class MainActivityAdListener implements AdListener {
    public final Object activity;
    public final int screen;

    public MainActivityAdListener(Object activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public final void showBanner() {
        try {
            MainActivity.adContainer.removeAllViews();
            // A failing cast or addView is swallowed by the catch, so no show event follows it.
            MainActivity.adContainer.addView(((MainActivity) activity).bannerAd);
            MorphApp.sendFbEvent("Main_BANNER_show");
        } catch (Exception ignored) {}
    }

    @Override
    public final void onBannerClick() {
        MorphApp.sendFbEvent("Main_BANNER_click");
    }

    @Override
    public final void onAdEvent(AdStatusHandler event) {
        MorphApp.sendCasAdEvent(event);
    }

    @Override
    public final void onAdError(AdError error) {
        // Errors are only logged: nothing retries or clears the container.
        Log.e("qqqq cas banner   ", "error   " + error.getMessage());
    }
}
