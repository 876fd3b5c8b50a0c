// Stand-in for the ad-mediation SDK's log and system property helpers, misplaced under Glide's package by the build's obfuscation (its source is not in the build).
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    public static void s0(int priority, String tag, String message) {
        Log.println(priority, "CAS.AI", tag + ": " + message);
    }

    /** Pixels in dp. */
    public static float H(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** A system property, or null when unset. */
    public static String r0(String name) {
        return System.getProperty(name);
    }
}
