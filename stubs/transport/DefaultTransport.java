// Stand-in for Firebase datatransport's transport (its source is not in the build).
package transport;

import priority.TransportPriority;

public class DefaultTransport {
    public static class Backend {
        public TransportPriority priority = TransportPriority.DEFAULT;

        public Backend withPriority(TransportPriority priority) {
            Backend copy = new Backend();
            copy.priority = priority;
            return copy;
        }
    }

    public Backend backend = new Backend();
}
