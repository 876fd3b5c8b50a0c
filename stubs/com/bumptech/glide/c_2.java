// Stand-in for the ad-mediation SDK's log and system property helpers, misplaced under Glide's package by the build's obfuscation (its source is not in the build).
package com.bumptech.glide;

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

    /** A system property, or null when unset. */
    public static String r0(String name) {
        return System.getProperty(name);
    }
}
