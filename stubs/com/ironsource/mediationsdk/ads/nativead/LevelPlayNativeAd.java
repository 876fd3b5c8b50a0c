// Stand-in for ironSource LevelPlay's native ad (the ironSource SDK is not served here).
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    public interface Listener {
        void onAdLoadFailed(LevelPlayNativeAd ad, IronSourceError error);
    }

    public Listener listener;

    /** Tells the listener that the load failed. */
    public static void e(LevelPlayNativeAd ad, IronSourceError error) {
        if (ad.listener != null) ad.listener.onAdLoadFailed(ad, error);
    }
}
