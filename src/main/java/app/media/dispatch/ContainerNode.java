/*
 * Four-variant container value, row, stack, scroll or column, whose hash() adds 31 times the
 * variant's place in the test order to the held value's hash and caches the result.
 */
package app.media.dispatch;

import companions.SharedCompanion;
import errors.NoBranchMatchedException;
import hashing.Hashable;

public abstract class ContainerNode implements Hashable {

    public static final SharedCompanion companion = new SharedCompanion(4, 0);

    public Integer cachedHash;

    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        // Starts at 31 so the RowNode branch can simply add; every other branch overwrites it.
        int result = 31;
        if (this instanceof RowNode) {
            result += ((RowNode) this).row.hash();
        } else if (this instanceof StackNode) {
            result = 62 + ((StackNode) this).stack.hash();
        } else if (this instanceof ScrollNode) {
            result = 93 + ((ScrollNode) this).scroll.hash();
        } else {
            if (!(this instanceof ColumnNode)) {
                // Only a subclass outside the four variants reaches here.
                throw new NoBranchMatchedException();
            }
            result = 124 + ((ColumnNode) this).column.hash();
        }
        this.cachedHash = Integer.valueOf(result);
        return result;
    }
}
