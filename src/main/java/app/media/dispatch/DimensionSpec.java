/*
 * A Shape base whose hash depends on which subclass it is: the wrapped size's hash plus 31 for
 * MinSizeSpec, or plus 62 for HeightSpec. The hash is computed on first use and then cached.
 */
package app.media.dispatch;

import errors.NoBranchMatchedException;
import shape.Shape;

/**
 * Closed to MinSizeSpec and HeightSpec. Any other subclass makes computeHash throw
 * NoBranchMatchedException.
 */
public abstract class DimensionSpec implements Shape {
    public static final ShapeDefaults SHAPE_DEFAULTS = new ShapeDefaults(4, 0);
    public Integer cachedHash;

    @Override
    public final int computeHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        int hash;
        if (this instanceof MinSizeSpec) {
            MinSizeSpec comp = (MinSizeSpec) this;
            // Example: a size hashing to 10 gives 41 here, while a HeightSpec whose size hashes to
            // 10 gives 72.
            hash = comp.size.computeHash() + 31;
        } else if (this instanceof HeightSpec) {
            HeightSpec comp2 = (HeightSpec) this;
            hash = comp2.size.computeHash() + 62;
        } else {
            throw new NoBranchMatchedException();
        }
        this.cachedHash = hash;
        return hash;
    }
}
