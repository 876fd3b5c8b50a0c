// Stand-in for the exchange ad SDK's logger (its source is not in the build).
package com.velvovik.adapters.exchange;

import android.util.Log;

public final class ExchangeLog {
    private ExchangeLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /** Writes message at priority, one of the android.util.Log levels. */
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
