// Stand-in for the media player's log (its source is not in the build).
package util;

public final class Logger {
    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
