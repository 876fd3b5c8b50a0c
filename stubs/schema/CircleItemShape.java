// Stand-in for the layout library's circular indicator item (its source is not in the build): its radius.
package schema;

import app.media.dispatch.ShapeProperty;

public final class CircleItemShape implements ItemShape {
    public static final class Circle {
        public final ShapeProperty radius;

        public Circle(ShapeProperty radius) {
            this.radius = radius;
        }
    }

    public final Circle circle;

    public CircleItemShape(ShapeProperty radius) {
        circle = new Circle(radius);
    }
}
