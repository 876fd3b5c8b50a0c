/*
 * A Shape whose hash is the hash code of the ClassIdentity class itself, so every instance yields
 * the same value. The first call computes it and caches it.
 */
package app.media.dispatch;

import shape.Shape;

public final class ClassIdentity implements Shape {
    public Integer cachedHash;

    @Override
    public final int computeHash() {
        Integer result;
        if (this.cachedHash != null) {
            result = this.cachedHash.intValue();
        } else {
            int classHash = ClassIdentity.class.hashCode();
            result = Integer.valueOf(classHash);
            this.cachedHash = result;
        }
        return result;
    }
}
