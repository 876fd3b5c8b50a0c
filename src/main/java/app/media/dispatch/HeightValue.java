/*
 * An Entity of a size and a count whose hash adds the size's computeHash to the count expression's
 * hashCode. The sum is computed on the first call and then reused from cachedHash.
 */
package app.media.dispatch;

import expression.Expression;

public final class HeightValue extends Entity {
    public final ShapeProperty size;
    public final Expression count;

    public HeightValue(ShapeProperty size, Expression count) {
        this.size = size;
        this.count = count;
    }

    @Override
    public int computeHash() {
        Integer cached = cachedHash;
        if (cached != null) return cached;
        int h = size.computeHash() + count.hashCode();
        cachedHash = h;
        return h;
    }
}
