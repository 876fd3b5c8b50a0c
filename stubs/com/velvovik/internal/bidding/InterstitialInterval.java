// Stand-in for the ad-mediation SDK's interstitial interval check (its source is not in the build).
package com.velvovik.internal.bidding;

import com.velvovik.internal.content.ContentShowHandler;

import cas.CAS;

public final class InterstitialInterval {
    private InterstitialInterval() {
    }

    /** Milliseconds until the settings' interstitial interval (seconds) has passed since the last interstitial closed; 0 when it has. */
    public static long remainingMillis() {
        long last = ContentShowHandler.lastInterstitialTime.get();
        long interval = CAS.settings.c * 1000L;
        if (last == 0 || interval <= 0) return 0;
        return Math.max(0, last + interval - System.currentTimeMillis());
    }
}
