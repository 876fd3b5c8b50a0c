/*
 * Two-variant border value, fill or border, whose hash() adds a per-variant offset to the held
 * value's hash and caches the sum.
 */
package app.media.dispatch;

import errors.NoBranchMatchedException;
import hashing.Hashable;

public abstract class BorderBase implements Hashable {

    public static final BorderCompanion companion = new BorderCompanion(8, 0);

    public Integer cachedHash;

    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        int result = 31;
        if (this instanceof FillNode) {
            result += ((FillNode) this).fill.hash();
        } else {
            if (!(this instanceof BorderNode)) {
                throw new NoBranchMatchedException();
            }
            // The border variant uses offset 62 and the fill variant 31; e.g. a held hash of 5
            // gives 67 here and 36 for a fill.
            result = 62 + ((BorderNode) this).border.hash();
        }
        this.cachedHash = Integer.valueOf(result);
        return result;
    }
}
