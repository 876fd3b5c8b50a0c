/*
 * A Shape base whose hash is the wrapped size's hash plus 31 for SizeSpecWidth, or plus 62 for
 * SizeSpecHeight. The hash is computed on the first call and then cached in cachedHash.
 */
package app.media.dispatch;

import errors.NoBranchMatchedException;
import shape.Shape;

/**
 * Closed to two subclasses. Any other subclass makes computeHash throw NoBranchMatchedException.
 */
public abstract class SizeSpec implements Shape {
    public static final ShapeDefaults SHAPE_DEFAULTS = new ShapeDefaults(18, 0);
    public Integer cachedHash;

    @Override
    public final int computeHash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        int hash;
        // The two offsets keep widths and heights apart when their sizes hash alike: a size
        // hashing to 7 yields 38 as a width and 69 as a height.
        if (this instanceof SizeSpecWidth) {
            SizeSpecWidth comp = (SizeSpecWidth) this;
            hash = comp.size.computeHash() + 31;
        } else if (this instanceof SizeSpecHeight) {
            SizeSpecHeight comp2 = (SizeSpecHeight) this;
            hash = comp2.size.computeHash() + 62;
        } else {
            throw new NoBranchMatchedException();
        }
        this.cachedHash = hash;
        return hash;
    }

}
