// Stand-in for ironSource's thread manager (the ironSource SDK is not served here).
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public final class IronSourceThreadManager {
    private IronSourceThreadManager() {
    }

    /** Runs a task handed over to this thread, then releases the caller waiting for it. */
    public static void b(Runnable task, CountDownLatch done) {
        try {
            task.run();
        } finally {
            done.countDown();
        }
    }
}
