// Stand-in for the layout library's rounded-rectangle indicator item (its source is not in the build).
package schema;

import app.media.dispatch.RoundedRectShape;

public final class RoundedRectItemShape implements ItemShape {
    public final RoundedRectShape shape;

    public RoundedRectItemShape(RoundedRectShape shape) {
        this.shape = shape;
    }
}
