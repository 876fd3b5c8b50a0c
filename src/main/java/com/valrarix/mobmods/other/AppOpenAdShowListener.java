/*
 * Reacts to the full-screen lifecycle of an app open ad shown by AppOpenAdManager.showAd.
 * Dismissal and failure to show are handled the same way: the stored ad is dropped, the showing
 * flag is cleared, the caller's callback runs and a new load begins. Showing and clicking only log
 * and send an event through MorphApp.sendFbEvent.
 */
package com.valrarix.mobmods.other;

import android.app.Activity;
import android.util.Log;

import com.valrarix.mobmods.MorphApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAdShowListener extends FullScreenContentCallback {
    public final Activity activity;
    public final SimpleCallback callback;
    public final AppOpenAdManager manager;

    public AppOpenAdShowListener(AppOpenAdManager manager, SimpleCallback callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        MorphApp.sendFbEvent("AppOpenAd_click");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager manager = this.manager;
        SimpleCallback callback = this.callback;
        Activity activity = this.activity;
        // Cleared before loadAd runs. loadAd only loads when loadedAd is null or old, so without
        // this the used ad would be kept.
        manager.loadedAd = null;
        manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        // The callback runs before the reload, so the app continues without waiting for the next
        // ad.
        callback.invoke();
        manager.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenAdManager manager = this.manager;
        SimpleCallback callback = this.callback;
        Activity activity = this.activity;
        manager.loadedAd = null;
        manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        callback.invoke();
        manager.loadAd(activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
        MorphApp.sendFbEvent("AppOpenAd_show");
    }
}
