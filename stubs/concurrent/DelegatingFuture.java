// Stand-in for Firebase concurrency's delegating future (its source is not in the build).
package concurrent;

import java.util.concurrent.CompletableFuture;

public class DelegatingFuture extends CompletableFuture<Object> {
    public void fail(Exception error) {
        completeExceptionally(error);
    }
}
