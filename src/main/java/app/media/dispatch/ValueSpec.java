/*
 * A sealed Shape base that the compiler limits to ValueSpecWidth and ValueSpecHeight. Its hash is
 * the wrapped value's hash plus 31 or plus 62 respectively, computed once and cached.
 */
package app.media.dispatch;

import errors.NoBranchMatchedException;
import shape.Shape;

/**
 * Closed to two subclasses. Any other subclass makes computeHash throw NoBranchMatchedException.
 */
public abstract sealed class ValueSpec implements Shape permits ValueSpecWidth, ValueSpecHeight {
    public static final LongKey LONG_KEY = new LongKey(20, 0);
    public Integer cachedHash;

    @Override
    public final int computeHash() {
        // A null cache means the hash is not yet computed. Once it is set, later calls return it
        // without touching the wrapped value again.
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        int hash;
        if (this instanceof ValueSpecWidth) {
            ValueSpecWidth comp = (ValueSpecWidth) this;
            hash = comp.value.computeHash() + 31;
        } else if (this instanceof ValueSpecHeight) {
            ValueSpecHeight comp2 = (ValueSpecHeight) this;
            hash = comp2.value.computeHash() + 62;
        } else {
            throw new NoBranchMatchedException();
        }
        this.cachedHash = hash;
        return hash;
    }
}
