// Stand-in for the layout library's hashing interface under its other method name (its source is not in the build).
package shape;

import hashing.Hashable;

public interface Shape extends Hashable {
    int computeHash();

    @Override
    default int hash() {
        return computeHash();
    }
}
