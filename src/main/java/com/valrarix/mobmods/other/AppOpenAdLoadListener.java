/*
 * Receives the result of an app open ad load started by AppOpenAdManager.loadAd and writes it
 * straight into that manager's public fields. On success it stores the ad and its load time,
 * clears the loading flag and the retry count, and shows the ad at once if a show was requested
 * during the load. It then preloads native ads. On failure it clears the loading flag, then either
 * starts another delayed attempt or, once MorphApp.reloadAdsCount failures are reached, gives up
 * and runs the pending callback.
 */
package com.valrarix.mobmods.other;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.callbacks.EmptyShowCallback;
import app.core.compat.Clock;

import com.valrarix.mobmods.MorphApp;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final Context context;
    public final AppOpenAdManager manager;

    public AppOpenAdLoadListener(AppOpenAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        AppOpenAdManager manager = this.manager;
        Context context = this.context;
        manager.loadedAd = ad;
        manager.isLoading = false;
        // loadAd and showAd compare this time against their four-hour age limit.
        manager.loadedTime = Clock.now();
        manager.retryCount = 0;
        Log.d("AppOpenAdManager", "onAdLoaded." + manager.showWhenLoaded);

        try {
            if (manager.showWhenLoaded) {
                // Cleared before showing, so a later successful load does not show the ad again.
                manager.showWhenLoaded = false;
                // The cast assumes loadAd was given an Activity. If it was not, the
                // ClassCastException is swallowed below and the ad stays loaded without being
                // shown.
                Activity activity = (Activity) context;
                SimpleCallback callback = manager.pendingCallback;
                // showAd calls invoke on its callback in several branches, so it must not receive
                // null. An EmptyShowCallback built on the manager is passed in place of a missing
                // one.
                if (callback == null) {
                    manager.showAd(activity, new EmptyShowCallback(manager));
                } else {
                    manager.showAd(activity, callback);
                }
            }
        } catch (Exception ignored) {}

        try {
            // This has its own try, so a failure in the show step above does not skip the native
            // preload.
            NativeAdManager.preloadNativeAds(context);
        } catch (Exception ignored) {}
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AppOpenAdManager manager = this.manager;
        manager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad. " + manager.retryCount + "  " + MorphApp.reloadAdsCount);

        try {
            // The count is incremented before the check. With reloadAdsCount = 3, failures 1
            // and 2 retry and failure 3 gives up.
            if (++manager.retryCount < MorphApp.reloadAdsCount) {
                long millisecond = MorphApp.adDelayMillis;
                new com.velvovik.adapters.exchange.rendering.views.interstitial.AdReloadTimer(this, millisecond, millisecond, 2).start();
            } else {
                // Reset so the next loadAd begins a fresh run of retries.
                manager.retryCount = 0;
                SimpleCallback callback = manager.pendingCallback;
                // With a pending callback, the waiting caller continues without an ad. The
                // callback is then cleared so a later failure cannot run it a second time.
                if (callback != null) {
                    manager.showWhenLoaded = false;
                    callback.invoke();
                    manager.showWhenLoaded = false;
                    manager.pendingCallback = null;
                }
            }
        } catch (Exception ignored) {}
    }
}
