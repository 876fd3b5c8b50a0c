/*
 * Wraps one scroll source and hashes it as the source's hash plus 31, cached after the first call.
 */
package app.media.dispatch;

import hashing.Hashable;

public final class ScrollState implements Hashable {

    public static final NodeCompanion companion = new NodeCompanion(21, 0);

    public final ScrollSource source;

    public Integer cachedHash;

    public ScrollState(ScrollSource source) {
        this.source = source;
    }

    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        // source is dereferenced without a check, so a null source throws NullPointerException;
        // e.g. a source hash of 9 gives 40.
        int result = this.source.hash() + 31;
        this.cachedHash = Integer.valueOf(result);
        return result;
    }
}
