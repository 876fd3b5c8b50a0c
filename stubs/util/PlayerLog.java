// Stand-in for ExoPlayer's log (its source is not in the build).
package util;

import android.util.Log;

public final class PlayerLog {
    private PlayerLog() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
