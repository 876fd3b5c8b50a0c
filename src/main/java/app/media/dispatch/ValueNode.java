package app.media.dispatch;

import errors.NoBranchMatchedException;
import shape.Shape;

/**
 * Three variants; computeHash and unwrap both throw NoBranchMatchedException for any other
 * subclass.
 */
public abstract class ValueNode implements Shape {
    public static final NodeCompanion HASH_SEED = new NodeCompanion(2, 0);

    public Integer cachedHash;

    // Each variant adds its own offset to its value's hash; the result is cached.
    @Override
    public final int computeHash() {
        Integer cached = cachedHash;
        if (cached != null) return cached;
        int h;
        // Offsets 31, 62 and 93 keep apart variants whose payloads hash equally, e.g. payload hash
        // 4 gives 35, 66 or 97.
        if (this instanceof ValueNodePlain) h = ((ValueNodePlain) this).value.computeHash() + 31;
        else if (this instanceof ValueNodeWrapper) h = ((ValueNodeWrapper) this).source.computeHash() + 62;
        else if (this instanceof ValueNodeFirst) h = ((ValueNodeFirst) this).data.computeHash() + 93;
        else throw new NoBranchMatchedException();
        cachedHash = h;
        return h;
    }

    /**
     * Returns the payload as Object, so callers cast by variant.
     */
    public final Object unwrap() {
        if (this instanceof ValueNodePlain) return ((ValueNodePlain) this).value;
        else if (this instanceof ValueNodeWrapper) return ((ValueNodeWrapper) this).source;
        else if (this instanceof ValueNodeFirst) return ((ValueNodeFirst) this).data;
        else throw new NoBranchMatchedException();
    }
}
