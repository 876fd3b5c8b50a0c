// Stand-in for Firebase's shared executors: the code reads the fields a, b and c, which the served registrar lacks; a background, b lite, c blocking, made on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public class ExecutorsRegistrar {
    public static final Lazy a = new Lazy(() -> Executors.newScheduledThreadPool(2));
    public static final Lazy b = new Lazy(() -> Executors.newScheduledThreadPool(1));
    public static final Lazy c = new Lazy(() -> Executors.newScheduledThreadPool(4));

    public static class Lazy {
        private final Supplier<ScheduledExecutorService> make;
        private ScheduledExecutorService value;

        Lazy(Supplier<ScheduledExecutorService> make) {
            this.make = make;
        }

        public synchronized Object get() {
            if (value == null) {
                value = make.get();
            }
            return value;
        }
    }
}
