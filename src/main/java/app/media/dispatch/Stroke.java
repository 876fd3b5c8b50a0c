/*
 * Hashes a stroke by summing the hashCodes of its color, unit and width, then caches the sum.
 * Objects.hashCode counts a null field as 0, so StrokeStyle.DEFAULT, which has only a unit, hashes
 * to 0 plus its unit's hashCode plus 0.
 */
package app.media.dispatch;

import expression.Expression;
import java.util.Objects;

/** A stroke: its color, the unit of its width, and its width. */
public final class Stroke extends Entity {
    public final Expression color;
    public final Expression unit;
    public final Expression width;

    public Stroke(Expression color, Expression unit, Expression width) {
        this.color = color;
        this.unit = unit;
        this.width = width;
    }

    @Override
    public int computeHash() {
        Integer cached = cachedHash;
        if (cached != null) return cached;
        int h = Objects.hashCode(color) + Objects.hashCode(unit) + Objects.hashCode(width);
        cachedHash = h;
        return h;
    }
}
