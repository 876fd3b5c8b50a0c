package com.valrarix.mobmods.other;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.valrarix.mobmods.MorphApp;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Holds at most one app open ad. isLoading and isShowing prevent overlapping loads and shows.
 */
public final class AppOpenAdManager {
    public AppOpenAd loadedAd;
    public boolean isLoading;
    public boolean isShowing;
    public boolean showWhenLoaded;
    public SimpleCallback pendingCallback;
    public String adUnitId;
    public long loadedTime;
    public int retryCount;

    /**
     * Does nothing while a load is running. The context reaches the load listener, which casts it
     * to Activity when showWhenLoaded is set.
     */
    public final void loadAd(Context context) {
        if (!this.isLoading) {
            // A loaded ad is reloaded once it is four hours old.
            if (this.loadedAd == null || com.bytedance.sdk.component.Cg.pr.Cg.a_2.i() - this.loadedTime >= 14400000L) {
                this.isLoading = true;
                AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
                AppOpenAdLoadListener listener = new AppOpenAdLoadListener(this, context);
                AppOpenAd.load(context, this.adUnitId, request, listener);
            }
        }
    }

    /**
     * The callback runs exactly once on every path except one. If an ad is already showing, it is
     * dropped and never invoked.
     */
    public final void showAd(Activity activity, SimpleCallback callback) {
        if (!MorphApp.allAdsEnabled) {
            callback.invoke();
        } else if (this.isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing. ");
        } else if (this.loadedAd != null && com.bytedance.sdk.component.Cg.pr.Cg.a_2.i() - this.loadedTime < 14400000L) {
            Log.d("AppOpenAdManager", "Will show ad.");
            AppOpenAdShowListener listener = new AppOpenAdShowListener(this, callback, activity);
            this.loadedAd.setFullScreenContentCallback(listener);
            this.loadedAd.setOnPaidEventListener(new com.velvovik.adapters.exchange.rendering.sdk.c_2(this, activity, 9));
            // isShowing is set before show(), so calls made during the show are logged and
            // skipped.
            this.isShowing = true;
            this.loadedAd.show(activity);
        } else {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            callback.invoke();
            loadAd(activity);
        }
    }
}
