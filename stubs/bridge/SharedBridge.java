// Stand-in for the bridge that wraps a holder to be shared (its source is not in the build).
package bridge;

import holder.Holder;

public final class SharedBridge {
    private SharedBridge(Holder holder) {
    }

    public static SharedBridge wrap(Holder holder) {
        return new SharedBridge(holder);
    }
}
