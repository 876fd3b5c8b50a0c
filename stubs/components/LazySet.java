// Stand-in for Firebase components' lazy set (its source is not in the build).
package components;

import java.util.HashSet;
import java.util.Set;

import inject.ValueProvider;

public class LazySet {
    public Set<Object> actualSet;
    public final Set<ValueProvider> pendingProviders = new HashSet<>();
}
