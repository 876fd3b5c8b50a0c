// Stand-in for the exchange ad SDK's leveled logger (its source is not in the build).
package com.velvovik.adapters.exchange;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /** Writes message at priority, one of the android.util.Log levels. */
    public static void print(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
