// Stand-in for Firebase components' deferred provider (its source is not in the build).
package components;

import inject.ProviderHandler;
import inject.ValueProvider;

public class DeferredProvider {
    public static final ValueProvider EMPTY = () -> null;

    public volatile ValueProvider delegate = EMPTY;
    public ProviderHandler pendingHandler;
}
