// Stand-in for a request tracker, merged into the SDK's task class (its source is not in the build).
package pool;

import java.util.ArrayDeque;
import java.util.HashMap;

public class RequestTracker {
    public Object owner;
    public final HashMap<Object, Object> activeRequests = new HashMap<>();
    public final ArrayDeque<Object> pendingRequests = new ArrayDeque<>();
}
