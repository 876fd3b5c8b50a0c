// Stand-in for Firebase Messaging's token request deduplicator: one pending token request per key.
package messaging;

import app.callbacks2.Dispatcher;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class TokenRequestRegistry {
    public final Map<String, Task<?>> pendingRequests = new HashMap<>();
    private final Executor executor;

    public TokenRequestRegistry(Executor executor) {
        this.executor = executor;
    }

    /** The pending request for the key, or a new one that leaves the registry when it ends. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized Task<String> getOrStart(String key, Supplier<Task<String>> starter) {
        Task<String> pending = (Task<String>) pendingRequests.get(key);
        if (pending != null) {
            return pending;
        }
        Task<String> task = starter.get().continueWithTask(executor, (com.google.android.gms.tasks.Continuation) new Dispatcher(21, this, key));
        pendingRequests.put(key, task);
        return task;
    }
}
