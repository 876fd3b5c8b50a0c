// Stand-in for the layout library's placement of a fixed number of visible items (its source is not in the build).
package style;

public final class FixedCornersWithSize extends SpacingStyle {
    public final int visibleItems;

    public FixedCornersWithSize(float spacing, int visibleItems) {
        super(spacing);
        this.visibleItems = visibleItems;
    }
}
