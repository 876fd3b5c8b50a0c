// Stand-in for the layout library's expression resolver (its source is not in the build).
package expression;

public interface ExpressionResolver {
}
