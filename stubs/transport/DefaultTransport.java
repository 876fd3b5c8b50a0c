// Stand-in for Firebase datatransport's transport (its source is not in the build).
package transport;

import priority.TransportPriority;

public class DefaultTransport {
    public static class Backend {
        public Backend withPriority(TransportPriority priority) {
            // The priority is dropped here; datatransport's withPriority keeps it in the copy it
            // returns.
            Backend copy = new Backend();
            return copy;
        }
    }

    public Backend backend = new Backend();
}
