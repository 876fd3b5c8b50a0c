/*
 * Keeps a loading mode in f: e() sets it to 2 and logs that when n_2.m is true, and c() reads it
 * back.
 */
package com.velvovik.internal.impl;

import android.util.Log;

import com.velvovik.internal.services.n_2;

import java.util.HashSet;

public final class a_2 implements v1.SettingsProvider, com.velvovik.internal.b_2 {
    public int f;
    public int b;
    public int c;
    public int d;
    public HashSet g;

    // A negative mode means none was set, so auto cache (2) is used
    public final int c() {
        return f < 0 ? 2 : f;
    }

    /**
     * The mode is set whatever its old value; only the log line depends on n_2.m.
     */
    public final void e() {
        f = 2;
        if (n_2.m) {
            com.bumptech.glide.c_2.s0(Log.DEBUG, "AdsSettings", "Loading mode = ".concat("Auto cache 2"));
        }
    }

    @Override
    public final String b() {
        throw null;
    }
}
