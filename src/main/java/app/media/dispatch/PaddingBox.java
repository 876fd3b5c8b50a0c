/*
 * Five optional expressions forming a padding value, hashed by summing their hashCode() values
 * with null counted as zero and caching the sum.
 */
package app.media.dispatch;

import expression.Expression;
import hashing.Hashable;

public final class PaddingBox implements Hashable {

    public static final StringKey companion = new StringKey(9, 0);

    public final Expression first;

    public final Expression second;

    public final Expression third;

    public final Expression fourth;

    public final Expression fifth;

    /**
     * Null until hash() first runs; afterwards every call returns this sum.
     */
    public Integer cachedHash;

    public PaddingBox(Expression first, Expression second, Expression third, Expression fourth, Expression fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fields are added in declaration order, but the sum ignores order; e.g. hashes 4, 0, null, 1
     * and 5 give 10 whichever fields hold them.
     */
    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        Expression expression = this.first;
        int firstHash = expression != null ? expression.hashCode() : 0;
        Expression expression2 = this.second;
        int secondHash = firstHash + (expression2 != null ? expression2.hashCode() : 0);
        Expression expression3 = this.third;
        int thirdHash = secondHash + (expression3 != null ? expression3.hashCode() : 0);
        Expression expression4 = this.fourth;
        int fourthHash = thirdHash + (expression4 != null ? expression4.hashCode() : 0);
        Expression expression5 = this.fifth;
        // int addition wraps on overflow rather than throwing.
        int result = fourthHash + (expression5 != null ? expression5.hashCode() : 0);
        this.cachedHash = Integer.valueOf(result);
        return result;
    }
}
