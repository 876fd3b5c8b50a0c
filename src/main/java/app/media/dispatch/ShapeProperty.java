/*
 * Its hash is its expression's hashCode, computed on the first call and reused from cachedHash
 * after that. A WidthValue or HeightValue built on it reuses this hash.
 */
package app.media.dispatch;

import expression.Expression;

/** A size given by one expression. */
public final class ShapeProperty extends Entity {
    public final Expression value;

    public ShapeProperty(Expression value) {
        this.value = value;
    }

    @Override
    public int computeHash() {
        Integer cached = cachedHash;
        if (cached != null) return cached;
        int h = value.hashCode();
        cachedHash = h;
        return h;
    }
}
