/*
 * Gives eight node variants one cached Shape hash: the wrapped value's hash plus an offset of 31
 * times the variant's place in the check chain. Two variants whose inner hashes are equal
 * therefore still get different results.
 */
package app.media.dispatch;

import errors.NoBranchMatchedException;
import shape.Shape;

/**
 * Eight variants; any other subclass makes computeHash throw NoBranchMatchedException.
 */
public abstract class ViewNode2 implements Shape {
    public static final ViewCompanion HASH_SEED = new ViewCompanion(0, 0);

    public Integer cachedHash;

    // Each variant adds its own offset to its value's hash; the result is cached.
    @Override
    public final int computeHash() {
        // cachedHash stays null until the first call, and later calls return the stored value
        // without recomputing it.
        Integer cached = cachedHash;
        if (cached != null) return cached;
        int h;
        // For example, a ViewNodeWrapper whose data hashes to 10 gives 41, while a ViewNodeFirst
        // whose source hashes to 10 gives 196.
        if (this instanceof ViewNodeWrapper) h = ((ViewNodeWrapper) this).data.computeHash() + 31;
        else if (this instanceof ViewNodeSecond) h = ((ViewNodeSecond) this).value.computeHash() + 62;
        else if (this instanceof ViewNodeThird) h = ((ViewNodeThird) this).value.computeHash() + 93;
        else if (this instanceof ViewNodeFourth) h = ((ViewNodeFourth) this).value.computeHash() + 124;
        else if (this instanceof ViewNodeFifth) h = ((ViewNodeFifth) this).value.computeHash() + 155;
        else if (this instanceof ViewNodeFirst) h = ((ViewNodeFirst) this).source.computeHash() + 186;
        else if (this instanceof ViewNodeSeventh) h = ((ViewNodeSeventh) this).value.computeHash() + 217;
        else if (this instanceof ViewNodeEighth) h = ((ViewNodeEighth) this).value.computeHash() + 248;
        else throw new NoBranchMatchedException();
        cachedHash = h;
        return h;
    }
}
