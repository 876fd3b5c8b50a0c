// Stand-in for the layout library's placement of a fixed number of visible items (its source is not in the build).
package style;

public final class FixedCornersWithSize extends SpacingStyle {
    public FixedCornersWithSize(float spacing, int visibleItems) {
        super(spacing);
    }
}
