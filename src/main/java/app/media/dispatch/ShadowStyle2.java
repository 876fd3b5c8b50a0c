/*
 * Pairs an optional expression with an optional stroke and hashes them as the expression's
 * hashCode() plus the stroke's hash(), null counting as zero, cached after the first call.
 */
package app.media.dispatch;

import expression.Expression;
import hashing.Hashable;

public final class ShadowStyle2 implements Hashable {

    public static final NodeCompanion companion = new NodeCompanion(22, 0);

    public static final ShadowCompanion shadowCompanion = new ShadowCompanion(16);

    public final Expression expression;

    public final Stroke stroke;

    public Integer cachedHash;

    public ShadowStyle2(Expression expression, Stroke stroke) {
        this.expression = expression;
        this.stroke = stroke;
    }

    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        Expression expression = this.expression;
        int expressionHash = expression != null ? expression.hashCode() : 0;
        Stroke stroke = this.stroke;
        // Mixes two hash methods, hashCode() for the expression and hash() for the stroke; e.g. 12
        // and 5 give 17, and a null stroke gives 12.
        int result = expressionHash + (stroke != null ? stroke.hash() : 0);
        this.cachedHash = Integer.valueOf(result);
        return result;
    }
}
