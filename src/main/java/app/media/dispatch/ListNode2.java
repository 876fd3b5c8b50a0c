package app.media.dispatch;

import errors.NoBranchMatchedException;
import androidx.work.s_2;
import shape.Shape;

/**
 * Two variants only; any other subclass makes computeHash throw NoBranchMatchedException.
 */
public abstract class ListNode2 implements Shape {
    public static final s_2 HASH_SEED = new s_2(12, 0);

    public Integer cachedHash;

    // Each variant adds its own offset to its value's hash; the result is cached.
    @Override
    public final int computeHash() {
        Integer cached = cachedHash;
        if (cached != null) return cached;
        int h;
        // ListNodeFirst adds 31 and ListNodeWrapper adds 62, e.g. an item hash of 5 gives 36.
        if (this instanceof ListNodeFirst) h = ((ListNodeFirst) this).item.computeHash() + 31;
        else if (this instanceof ListNodeWrapper) h = ((ListNodeWrapper) this).node.computeHash() + 62;
        else throw new NoBranchMatchedException();
        cachedHash = h;
        return h;
    }
}
