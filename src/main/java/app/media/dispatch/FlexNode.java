/*
 * Two-variant flex child, item or spacer, whose hash() adds 31 or 62 to the held value's hash and
 * stores the sum in cachedHash.
 */
package app.media.dispatch;

import errors.NoBranchMatchedException;
import hashing.Hashable;

public abstract class FlexNode implements Hashable {

    public static final NodeCompanion companion = new NodeCompanion(20, 0);

    public Integer cachedHash;

    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        int result = 31;
        if (this instanceof FlexItem) {
            result += ((FlexItem) this).flex.hash();
        } else {
            if (!(this instanceof FlexSpacer)) {
                throw new NoBranchMatchedException();
            }
            // The spacer offset of 62 separates it from an item whose value hashes the same; e.g.
            // both at 4 give 66 and 35.
            result = 62 + ((FlexSpacer) this).spacer.hash();
        }
        this.cachedHash = Integer.valueOf(result);
        return result;
    }
}
