// Stand-in for the ad-mediation SDK's callback list runner (its source is not in the build).
package callbacks;

import android.util.Log;

public final class CallbackRunner {
    private CallbackRunner() {
    }

    /** Runs each callback; a failing one is logged and the rest still run. */
    public static void runAll(Iterable<? extends Runnable> callbacks) {
        for (Runnable callback : callbacks) {
            try {
                callback.run();
            } catch (Throwable e) {
                Log.e("CAS.AI", "Callback failed", e);
            }
        }
    }
}
