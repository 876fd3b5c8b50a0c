/*
 * An AdMob listener for a single native-ad load, identified by adKey. It reports each click as a
 * total event plus a per-type event taken from NativeAdManager.adTypes. When a load fails, it
 * starts a reload timer while the key is under the reload limit. Otherwise it logs an error event
 * and notifies the caller's listener.
 */
package com.valrarix.mobmods.other;

import android.content.Context;
import android.util.Log;

import com.valrarix.mobmods.MorphApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Native ad event listener
 */
public final class NativeAdEventListener2 extends AdListener {
    public final String adKey;
    public final NativeAdView adView;
    public final Context context;
    public final AdListener listener;
    /**
     * The attempt number is stored but not read by this class.
     */
    public final int attempt;
    public final String eventPrefix;

    public NativeAdEventListener2(int attempt, Context context, AdListener listener,
                                  NativeAdView adView, String adKey, String eventPrefix) {
        this.adKey = adKey;
        this.adView = adView;
        this.context = context;
        this.listener = listener;
        this.attempt = attempt;
        this.eventPrefix = eventPrefix;
    }

    @Override
    public final void onAdClicked() {
        String key = adKey;
        super.onAdClicked();
        MorphApp.sendFbEvent("NATIVE_AD_click_TOTAL");

        try {
            // adTypes gets entries only in NativeAdManager.showOrLoad, for ads taken from the
            // cache. Ads loaded straight into a view are therefore reported as unknown.
            if (NativeAdManager.adTypes.get(key) != null) {
                MorphApp.sendFbEvent((String) NativeAdManager.adTypes.get(key) + "_click");
            } else {
                MorphApp.sendFbEvent("NATIVE_AD_unknown_click");
            }
        } catch (Exception ignored) {
            MorphApp.sendFbEvent("NATIVE_AD_unknown_click");
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        String key = adKey;
        Log.e("qqqqqqqq", "native onAdFailedToLoad " + key + "     " + error.getCode());

        // The key shares its count in MorphApp.adLoadCounts with the load that created this
        // listener.
        if (NativeAdManager.isUnderLimit(key)) {
            try {
                long delay = MorphApp.adDelayMillis;
                new com.velvovik.adapters.exchange.rendering.views.interstitial.AdReloadTimer(this, delay,
                    delay, 3).start();
            } catch (Exception ignored) {
            }
        } else {
            // Example: for eventPrefix "Cache_Native_Ad" and error code 3, the event is
            // "Cache_Native_Ad_ERROR_LOAD_3".
            MorphApp.sendFbEvent(eventPrefix + "_ERROR_LOAD_" + error.getCode());
            // The caller is notified through onAdLoaded even when loading has been given up, so
            // code waiting on that callback continues.
            if (listener != null) listener.onAdLoaded();
        }
    }
}
