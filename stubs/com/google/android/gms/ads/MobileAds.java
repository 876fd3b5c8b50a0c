// Stand-in for Google Mobile Ads' MobileAds (the SDK is not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    /** Set true in a test to make every ad load fail with "No fill". */
    public static boolean failLoads = false;

    private MobileAds() {
    }

    /**
     * Does nothing here; the SDK applies the configuration to later ad requests.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    /** Reports completion once per call, posted to the main looper. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(
            () -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
