// Stand-in for the layout library's resolved rounded-rectangle item (its source is not in the build), in pixels.
package style;

public final class RoundedRectStyle implements ShapeSpec {
    public static final class Sizing {
        public final float width, height, cornerRadius;

        public Sizing(float width, float height, float cornerRadius) {
            this.width = width;
            this.height = height;
            this.cornerRadius = cornerRadius;
        }
    }

    private final int color;
    public final Sizing sizing;
    public final Float strokeWidth;
    public final Integer strokeColor;

    public RoundedRectStyle(int color, Sizing sizing, Float strokeWidth, Integer strokeColor) {
        this.color = color;
        this.sizing = sizing;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    @Override
    public int color() {
        return color;
    }
}
