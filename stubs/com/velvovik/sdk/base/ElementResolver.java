// Stand-in for the ad-mediation SDK's main-thread poster (its source is not in the build).
package com.velvovik.sdk.base;

public final class ElementResolver {
    private ElementResolver() {
    }

    /** Runs the task on the main thread after the delay (ms). */
    public static void post(int delayMillis, Runnable task) {
        CASHandler.mainThread.postDelayed(task, delayMillis);
    }

    public static void postOnMain(int delayMillis, Runnable task) {
        post(delayMillis, task);
    }

    public static void postToMainThread(Runnable task) {
        post(0, task);
    }
}
