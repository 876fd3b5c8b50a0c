// Stand-in for the Yandex Mobile Ads SDK's entry point; not served here. failLoads, set only by tests, makes every load fail with no fill.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    public static volatile boolean failLoads;

    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        post(listener::onInitializationCompleted);
    }

    /** Delivers a callback on the main thread, as the SDK does. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** The error of a load, or null when it fills. */
    public static AdRequestError loadError() {
        return failLoads ? new AdRequestError(4, "No fill") : null;
    }
}
