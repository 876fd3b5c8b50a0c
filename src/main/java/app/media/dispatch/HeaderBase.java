/*
 * Two-variant header value, header or toolbar, whose hash() adds 31 or 62 to the held value's hash
 * and caches it.
 */
package app.media.dispatch;

import errors.NoBranchMatchedException;
import hashing.Hashable;

public abstract class HeaderBase implements Hashable {

    public static final androidx.work.s_2 companion = new androidx.work.s_2(21, 0);

    public Integer cachedHash;

    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        int result = 31;
        if (this instanceof HeaderNode) {
            // HeaderNode holds an IdentityKey, whose hash is the same for every instance, so all
            // HeaderNodes share one hash.
            result += ((HeaderNode) this).header.hash();
        } else {
            if (!(this instanceof ToolbarNode)) {
                throw new NoBranchMatchedException();
            }
            result = 62 + ((ToolbarNode) this).toolbar.hash();
        }
        this.cachedHash = Integer.valueOf(result);
        return result;
    }
}
