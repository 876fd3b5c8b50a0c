// Stand-in for Google Mobile Ads' AppOpenAd (the SDK is not served here).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/** A plain full-screen ad: showing it reports shown, impression and paid, then the user closes it. */
public class AppOpenAd {
    /** The last AppOpenAd shown, or null; lets tests see that a show happened. */
    public static AppOpenAd lastShown;
    /** How many loads were requested; lets tests count them. */
    public static int loads;

    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    private AppOpenAd() {
    }

    /** Posts the result to the main looper: a new ad, or "No fill" while MobileAds.failLoads is set. */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AppOpenAdLoadCallback callback) {
        loads++;
        boolean fail = MobileAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (fail) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            } else {
                callback.onAdLoaded(new AppOpenAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void show(Activity activity) {
        lastShown = this;
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        OnPaidEventListener paidListener = onPaidEventListener;
        if (paidListener != null) {
            // A fixed 1500 USD value on every show, where the SDK reports what the ad earned.
            paidListener.onPaidEvent(new AdValue(1500L, "USD"));
        }
        // The user closes the ad later, on the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
