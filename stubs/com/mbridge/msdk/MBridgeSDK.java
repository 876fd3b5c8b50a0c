// Stand-in for the Mintegral SDK's entry point; not served here. A bid gives a token for its unit, and only a token from a bid for the unit loads. failLoads, set only by tests, makes every bid and load fail with no fill.
package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MBridgeSDK {
    public static volatile boolean failLoads;
    private static int tokens;

    private MBridgeSDK() {
    }

    public static void init(String appId, String appKey, Context context, Runnable onInitialized) {
        post(onInitialized);
    }

    /** Delivers a callback on the main thread. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** A new bid token for the unit. */
    public static synchronized String newToken(String unitId) {
        return unitId + "-" + (++tokens);
    }

    /** Why a load from the token fails, or null when it fills. */
    public static String loadError(String unitId, String token) {
        if (failLoads) return "No fill";
        if (token == null || !token.startsWith(unitId + "-")) return "Invalid bid token for unit " + unitId;
        return null;
    }
}
