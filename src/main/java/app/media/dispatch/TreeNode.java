package app.media.dispatch;

import errors.NoBranchMatchedException;
import f6.Companion;
import shape.Shape;

/**
 * One of six variants must be the runtime type; any other subclass makes computeHash throw
 * NoBranchMatchedException.
 */
public abstract class TreeNode implements Shape {
    public static final Companion HASH_SEED = new Companion(29, 0);

    public Integer cachedHash;

    // Each variant adds its own offset to its value's hash; the result is cached.
    @Override
    public final int computeHash() {
        Integer cached = cachedHash;
        if (cached != null) return cached;
        int h;
        // Offsets step by 31 in branch order, e.g. a TreeNodeMaxLines whose value hashes to 10
        // gives 72.
        if (this instanceof TreeNodePlain) h = ((TreeNodePlain) this).value.computeHash() + 31;
        else if (this instanceof TreeNodeMaxLines) h = ((TreeNodeMaxLines) this).value.computeHash() + 62;
        else if (this instanceof TreeNodeWrapper) h = ((TreeNodeWrapper) this).node.computeHash() + 93;
        else if (this instanceof TreeNodeMargin) h = ((TreeNodeMargin) this).value.computeHash() + 124;
        else if (this instanceof TreeNodeOther) h = ((TreeNodeOther) this).value.computeHash() + 155;
        else if (this instanceof TreeNodeContent) h = ((TreeNodeContent) this).value.computeHash() + 186;
        else throw new NoBranchMatchedException();
        cachedHash = h;
        return h;
    }
}
