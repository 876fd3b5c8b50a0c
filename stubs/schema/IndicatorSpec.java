// Stand-in for the layout library's page indicator spec (its source is not in the build); the shapes other than itemShape,
// and placement, may be null.
package schema;

import app.media.dispatch.RoundedRectShape;
import app.media.dispatch.ShapeProperty;
import app.media.dispatch.ValueSpec;
import expression.Expression;

public class IndicatorSpec {
    public final ItemShape itemShape;
    public final RoundedRectShape baseShape, inactiveShape, minimumShape;
    /** Numbers: the active item's scale and the smallest item's scale. */
    public final Expression itemsScale, minimumItemSize;
    /** Colors (ints). */
    public final Expression strokeColor, borderColor;
    /** An IndicatorType. */
    public final Expression animation;
    public final ValueSpec placement;
    public final ShapeProperty spacing;

    public IndicatorSpec(ItemShape itemShape, RoundedRectShape baseShape, RoundedRectShape inactiveShape, RoundedRectShape minimumShape,
            Expression itemsScale, Expression minimumItemSize, Expression strokeColor, Expression borderColor, Expression animation,
            ValueSpec placement, ShapeProperty spacing) {
        this.itemShape = itemShape;
        this.baseShape = baseShape;
        this.inactiveShape = inactiveShape;
        this.minimumShape = minimumShape;
        this.itemsScale = itemsScale;
        this.minimumItemSize = minimumItemSize;
        this.strokeColor = strokeColor;
        this.borderColor = borderColor;
        this.animation = animation;
        this.placement = placement;
        this.spacing = spacing;
    }
}
