// Stand-in for the layout library's expression, a value worked out by a resolver (its source is not in the build).
package expression;

public interface Expression {
    Object evaluate(ExpressionResolver resolver);
}
