// Stand-in for the ad-mediation SDK's preference and check helpers, placed under Glide's package by the build (its source is not in the build).
package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velvovik.internal.services.ServiceLocator;

public final class d_2 {
    private d_2() {
    }

    /** Fails with IllegalArgumentException when the expression is false. */
    public static void m(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** The app's default preferences, where consent tools keep the IAB strings. */
    public static SharedPreferences d0() {
        return PreferenceManager.getDefaultSharedPreferences(ServiceLocator.contextService.requireContext());
    }

    /** The SDK's own preferences. */
    public static SharedPreferences e0(Context context) {
        return context.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE);
    }

    /** Stores the bits of the banner sizes in use. */
    public static void j0(SharedPreferences prefs, int sizes) {
        prefs.edit().putInt("pref_banner_sizes", prefs.getInt("pref_banner_sizes", 0) | sizes).apply();
    }

    /** Stores the enabled ad types. */
    public static void c0(SharedPreferences prefs, int adTypes) {
        prefs.edit().putInt("pref_ad_types", adTypes).apply();
    }

    public static void p(boolean state) {
        if (!state) throw new IllegalStateException();
    }
}
