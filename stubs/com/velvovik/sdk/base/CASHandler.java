// Stand-in for the ad-mediation SDK's handler thread and main-thread scheduler (its source is not in the build).
package com.velvovik.sdk.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** post and scheduleJob run on the SDK's own thread; postUi, postDelayed and mainThread on the main thread. */
public final class CASHandler {
    /** The main thread's handler; b posts a task after a delay in milliseconds. */
    public static final class MainThread extends Handler {
        MainThread() {
            super(Looper.getMainLooper());
        }

        public void b(int delayMillis, Runnable task) {
            postDelayed(task, delayMillis);
        }
    }

    public static final MainThread mainThread = new MainThread();

    /** For blocking work such as network look-ups. */
    public static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "CAS.AI.io");
        thread.setDaemon(true);
        return thread;
    });

    private static final Handler sdkHandler;

    static {
        HandlerThread thread = new HandlerThread("CAS.AI");
        thread.start();
        sdkHandler = new Handler(thread.getLooper());
    }

    private CASHandler() {
    }

    public static void post(Runnable task) {
        sdkHandler.post(task);
    }

    /** Calls the task on the main thread after the delay; a failure is logged. */
    public static void postDelayed(long delayMillis, Callable<?> task) {
        mainThread.postDelayed(() -> {
            try {
                task.call();
            } catch (Exception e) {
                Log.e("CAS.AI", "Task failed", e);
            }
        }, delayMillis);
    }

    public static void postUi(Runnable task) {
        mainThread.post(task);
    }

    /** Hands the job the SDK thread's handler, then runs it there after the delay. */
    public static void scheduleJob(long delayMillis, b_2 job) {
        job.q(sdkHandler);
        sdkHandler.postDelayed(job, delayMillis);
    }
}
