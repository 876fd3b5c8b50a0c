// Stand-in for the Vungle SDK's entry point (VungleAds); not served here. failLoads, set only by tests, makes every load fail with no fill.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class VungleAds {
    public static volatile boolean failLoads;
    private static volatile String appId;
    private static String token;

    private VungleAds() {
    }

    /** Starts the SDK for the app id; the callback runs on the main thread. */
    public static void init(Context context, String appId, Runnable onInitialized) {
        // This only records the id and never fails, unlike the SDK.
        VungleAds.appId = appId;
        new Handler(Looper.getMainLooper()).post(onInitialized);
    }

    public static boolean isInitialized() {
        return appId != null;
    }

    /** The device's token for header bidding, once the SDK is initialized. */
    public static synchronized String getBiddingToken(Context context) {
        if (!isInitialized()) return null;
        if (token == null) token = UUID.randomUUID().toString();
        return token;
    }

    public static String getSdkVersion() {
        return "7.4.0";
    }

    /** Delivers a callback on the main thread, as the SDK does. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
