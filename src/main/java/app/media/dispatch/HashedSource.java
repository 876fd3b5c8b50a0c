/*
 * Wraps an optional Expression as a Shape whose hash is the expression's own hashCode. That hash
 * is kept in cachedHash, and SEED is a shared HashSeed.
 */
package app.media.dispatch;

import shape.Shape;
import expression.Expression;

public final class HashedSource implements Shape {
    public static final HashSeed SEED = new HashSeed(5);

    public final Expression source;
    public Integer cachedHash;

    public HashedSource(Expression source) {
        this.source = source;
    }

    // Hash of the source (0 when absent), computed once and cached.
    @Override
    public final int computeHash() {
        Integer cached = cachedHash;
        // A null cache means the hash is not computed yet; the Integer box lets 0 be cached too.
        if (cached != null) return cached;
        Expression s = source;
        int h = s != null ? s.hashCode() : 0;
        cachedHash = h;
        return h;
    }
}
