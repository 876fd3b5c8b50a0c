// Stand-in for the layout library's divider style: its color and direction expressions (its source is not in the build).
package layout;

import expression.Expression;

public class DividerSpec {
    public final Expression color;
    public final Expression direction;

    public DividerSpec(Expression color, Expression direction) {
        this.color = color;
        this.direction = direction;
    }
}
