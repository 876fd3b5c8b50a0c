/*
 * A Shape built from five parts, each of which may be null. Its hash is the sum of the parts'
 * hashes, with a null part counting as zero. The sum is computed on the first computeHash call and
 * kept in cachedHash, so later calls return the value from that first call.
 */
package app.media.dispatch;

import shape.Shape;
import expression.Expression;

public final class ComposedStyle implements Shape {
    public static final StyleCodec DEFAULT_KEY = new StyleCodec(5, 0);
    public Integer cachedHash;
    public final Expression base;
    public final TintValue tint;
    public final Expression fill;
    public final ShapeProperty stroke;
    public final ShapeProperty corner;

    public ComposedStyle(Expression base, TintValue tint, Expression fill, ShapeProperty stroke, ShapeProperty corner) {
        this.base = base;
        this.tint = tint;
        this.fill = fill;
        this.stroke = stroke;
        this.corner = corner;
    }

    @Override
    public final int computeHash() {
        int computedHash;
        Integer result;
        if (this.cachedHash != null) {
            result = this.cachedHash.intValue();
        } else {
            int strokeHash = 0;
            // This is plain int addition, which wraps on overflow. Example: base hashing to 5,
            // tint 3, fill null, stroke 2 and corner null gives 10.
            computedHash = (base != null ? base.hashCode() : 0) + (tint != null ? tint.computeHash() : 0)
                    + (fill != null ? fill.hashCode() : 0);
            if (stroke != null) {
                strokeHash = stroke.computeHash();
            }
            computedHash += strokeHash + (corner != null ? corner.computeHash() : 0);
            result = Integer.valueOf(computedHash);
            this.cachedHash = result;
        }
        return result;
    }
}
