// Stand-in for WorkManager's internal coroutine-backed future (internal to the library): b is the settable future.
package androidx.work;

import java.util.concurrent.CompletableFuture;

public class n_2 {
    public final Settable b = new Settable();

    public static class Settable extends CompletableFuture<Object> {
        public boolean setException(Throwable t) {
            return completeExceptionally(t);
        }
    }
}
