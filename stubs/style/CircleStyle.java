// Stand-in for the layout library's resolved circular item (its source is not in the build).
package style;

public final class CircleStyle implements ShapeSpec {
    private final int color;
    public final SizeFixed size;

    public CircleStyle(int color, SizeFixed size) {
        this.color = color;
        this.size = size;
    }

    @Override
    public int color() {
        return color;
    }
}
