package app.media.dispatch;

import base.UnmatchedBranchException;
import core.Shape;

/**
 * Closed to two subclasses. Any other subclass makes computeHash throw UnmatchedBranchException.
 */
public abstract class ValueSpec implements Shape {
    public static final LongKey LONG_KEY = new LongKey(20, 0);
    public Integer cachedHash;

    /**
     * Computed once and then cached. For example, an inner hash of 10 gives 41 for width and 72
     * for height.
     */
    @Override
    public final int computeHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        int hash;
        if (this instanceof ValueSpecWidth) {
            ValueSpecWidth comp = (ValueSpecWidth) this;
            hash = comp.size.computeHash() + 31;
        } else if (this instanceof ValueSpecHeight) {
            ValueSpecHeight comp2 = (ValueSpecHeight) this;
            hash = comp2.size.computeHash() + 62;
        } else {
            throw new UnmatchedBranchException();
        }
        this.cachedHash = hash;
        return hash;
    }
}
