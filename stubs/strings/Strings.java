// Stand-in for the exchange ad SDK's log helper (its source is not in the build).
package strings;

import android.util.Log;

public final class Strings {
    private Strings() {
    }

    /** Logs the message with the error appended. */
    public static void logException(Throwable error, StringBuilder message, String tag) {
        Log.e(tag, message.append(Log.getStackTraceString(error)).toString());
    }
}
