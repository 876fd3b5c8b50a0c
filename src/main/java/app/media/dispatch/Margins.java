/*
 * Four optional expressions forming a margin value, with static adapters and companions built at
 * class load. hash() sums the expressions' hashCode() values, counting null as zero, and caches
 * the sum.
 */
package app.media.dispatch;

import app.dispatch.DispatchAdapter;
import expression.Expression;
import hashing.Hashable;

public final class Margins implements Hashable {

    public static final androidx.work.s_2 companion = new androidx.work.s_2(20, 0);

    public static final DispatchAdapter firstAdapter = new DispatchAdapter(28);

    public static final DispatchAdapter secondAdapter = new DispatchAdapter(29);

    public static final MarginCompanion firstMarginCompanion = new MarginCompanion(0);

    public static final MarginCompanion secondMarginCompanion = new MarginCompanion(1);

    public final Expression first;

    public final Expression second;

    public final Expression third;

    public final Expression fourth;

    /**
     * Null until hash() first runs, then reused by every later call.
     */
    public Integer cachedHash;

    public Margins(Expression first, Expression second, Expression third, Expression fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The sum ignores order, so swapping two margins gives the same hash; e.g. expressions hashing
     * 1, 2, 3 and a null fourth give 6, as do 3, 2, 1 and null.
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
        // int addition wraps on overflow instead of failing.
        int result = thirdHash + (expression4 != null ? expression4.hashCode() : 0);
        this.cachedHash = Integer.valueOf(result);
        return result;
    }
}
