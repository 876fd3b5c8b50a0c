/*
 * Key hashed by the IdentityKey class's identity hash, so every instance gives the same value
 * within one run.
 */
package app.media.dispatch;

import hashing.Hashable;

public final class IdentityKey implements Hashable {

    public Integer cachedHash;

    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        int classHash = IdentityKey.class.hashCode();
        this.cachedHash = Integer.valueOf(classHash);
        return classHash;
    }
}
