/*
 * A Shape base whose hash is the wrapped size's hash plus 31 for WidthSpec, or plus 62 for
 * HeightSpecDp. The hash is computed on first use and then cached.
 */
package app.media.dispatch;

import errors.NoBranchMatchedException;
import shape.Shape;

/**
 * Closed to WidthSpec and HeightSpecDp. Any other subclass makes computeHash throw
 * NoBranchMatchedException.
 */
public abstract class SizeValueSpec implements Shape {
    public static final LongKey LONG_KEY = new LongKey(3, 0);
    public Integer cachedHash;

    @Override
    public final int computeHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        int hash;
        if (this instanceof WidthSpec) {
            WidthSpec comp = (WidthSpec) this;
            hash = comp.size.computeHash() + 31;
        } else if (this instanceof HeightSpecDp) {
            HeightSpecDp comp2 = (HeightSpecDp) this;
            // ClassIdentity hashes to its class's hash code, so every HeightSpecDp ends up with
            // that same value plus 62.
            hash = comp2.size.computeHash() + 62;
        } else {
            throw new NoBranchMatchedException();
        }
        this.cachedHash = hash;
        return hash;
    }
}
