// Stand-in for the ad-mediation SDK's error log (its source is not in the build).
package logging;

import android.util.Log;

public final class Logs {
    private Logs() {
    }

    /** Logs "prefix" and the error's class name as a warning, with the cause's stack trace. */
    public static void warning(Throwable error, String prefix, Throwable cause) {
        Log.w("CAS.AI", prefix + error.getClass().getName(), cause);
    }
}
