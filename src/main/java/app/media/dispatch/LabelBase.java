/*
 * Caches a hash chosen by the subclass: a HintNode, LabelNode or TooltipNode adds 31, 62 or 93 to
 * its inner field's hash. Any other subclass throws NoBranchMatchedException, and then nothing is
 * cached.
 */
package app.media.dispatch;

import errors.NoBranchMatchedException;
import hashing.Hashable;

public abstract class LabelBase implements Hashable {
    public Integer cachedHash;

    public final int hash() {
        Integer cached = cachedHash;
        if (cached != null) return cached;
        int h;
        if (this instanceof HintNode) h = ((HintNode) this).hint.hash() + 31;
        else if (this instanceof LabelNode) h = ((LabelNode) this).label.hash() + 62;
        else if (this instanceof TooltipNode) h = ((TooltipNode) this).tooltip.hash() + 93;
        else throw new NoBranchMatchedException();
        cachedHash = h;
        return h;
    }
}
