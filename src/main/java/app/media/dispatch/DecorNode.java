/*
 * Three-variant decoration value, panel, view or chip. hash() adds 31, 62 or 93 to the held
 * value's hash and caches it, while decor() hands back the held value itself as a Labeled, so
 * callers can read its label without knowing the variant.
 */
package app.media.dispatch;

import errors.NoBranchMatchedException;
import hashing.Hashable;

public abstract class DecorNode implements Hashable {

    public static final LongKey companion = new LongKey(24, 0);

    public Integer cachedHash;

    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        int result = 31;
        if (this instanceof PanelNode) {
            result += ((PanelNode) this).panel.hash();
        } else if (this instanceof ViewNode) {
            result = 62 + ((ViewNode) this).view.hash();
        } else {
            if (!(this instanceof ChipNode)) {
                throw new NoBranchMatchedException();
            }
            // e.g. a Chip hashing to 7 gives 100.
            result = 93 + ((ChipNode) this).chip.hash();
        }
        this.cachedHash = Integer.valueOf(result);
        return result;
    }

    /**
     * Tests the variants in the same order as hash(); a DecorNode subclass outside the three
     * throws NoBranchMatchedException instead of returning null.
     */
    public final Labeled decor() {
        DecorNode decorNode = this;
        if (decorNode instanceof PanelNode) {
            return ((PanelNode) decorNode).panel;
        }
        DecorNode decorNode2 = this;
        if (decorNode2 instanceof ViewNode) {
            return ((ViewNode) decorNode2).view;
        }
        DecorNode decorNode3 = this;
        if (decorNode3 instanceof ChipNode) {
            return ((ChipNode) decorNode3).chip;
        }
        throw new NoBranchMatchedException();
    }
}
