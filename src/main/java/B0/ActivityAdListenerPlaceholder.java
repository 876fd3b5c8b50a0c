package B0;

import android.util.Log;

import adcallback.AdError;
import adcallback.AdListener;
import ads.AdStatusHandler;

import com.valrarix.mobmods.MainActivity;
import com.valrarix.mobmods.MorphApp;

/** Banner listener of the main screen (kind 28); c is the activity. */
public final class ActivityAdListenerPlaceholder implements AdListener {
    public final Object c;
    public final int b;

    public ActivityAdListenerPlaceholder(Object c, int b) {
        this.c = c;
        this.b = b;
    }

    @Override
    public final void showBanner() {
        try {
            MainActivity.adContainer.removeAllViews();
            MainActivity.adContainer.addView(((MainActivity) c).bannerAd);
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
        Log.e("qqqq cas banner   ", "error   " + error.getMessage());
    }
}
