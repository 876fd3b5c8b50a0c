// Stand-in for the layout library's expression factory (its source is not in the build).
package factory;

import expression.Expression;
import expression.ExpressionResolver;
import java.util.Objects;

public final class ExpressionFactory {
    private ExpressionFactory() {
    }

    /** An expression that always evaluates to value; two constants of equal values are equal. */
    public static Expression constant(Object value) {
        return new Constant(value);
    }

    private static final class Constant implements Expression {
        private final Object value;

        Constant(Object value) {
            this.value = value;
        }

        @Override
        public Object evaluate(ExpressionResolver resolver) {
            return value;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Constant && Objects.equals(value, ((Constant) other).value);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(value);
        }
    }
}
