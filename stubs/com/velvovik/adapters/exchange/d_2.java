// Stand-in for the exchange SDK's log (its source is not in the build).
package com.velvovik.adapters.exchange;

import android.util.Log;

public final class d_2 {
    public static void c(String tag, String message) {
        Log.e(tag, message);
    }

    public static void a(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}
