// Stand-in for the ad-mediation SDK's log and system property helpers, placed under Glide's package by the build (its source is not in the build).
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    public static void s0(int priority, String tag, String message) {
        Log.println(priority, "CAS.AI", tag + ": " + message);
    }

    /** A list's grown capacity: half again the old one, at least the needed one. */
    public static int K(int oldCapacity, int minCapacity) {
        int grown = oldCapacity + (oldCapacity >> 1) + 1;
        return grown < minCapacity ? Integer.highestOneBit(minCapacity - 1) << 1 : grown;
    }

    /** Pixels in dp. */
    public static float H(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** A system property, or null when unset. */
    public static String r0(String name) {
        return System.getProperty(name);
    }

    /** A network's error text as an ad error code and message: no fill 3, timeout 4, network 2, else 0. */
    public static kotlin.Pair<Integer, String> b(String text) {
        String lower = text == null ? "" : text.toLowerCase(java.util.Locale.ROOT);
        int code = lower.contains("no fill") ? 3 : lower.contains("timeout") ? 4 : lower.contains("network") ? 2 : 0;
        return new kotlin.Pair<>(code, text != null ? text : util.AdUtils.createError(code));
    }

    /** Dp in pixels. */
    public static int i(android.content.Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The SDK's application context, once it has one. */
    public static android.content.Context j() {
        return com.velvovik.internal.services.ServiceLocator.appContext;
    }
}
