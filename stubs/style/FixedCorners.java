// Stand-in for the layout library's placement with a fixed space between items (its source is not in the build).
package style;

public final class FixedCorners extends SpacingStyle {
    public FixedCorners(float spacing) {
        super(spacing);
    }
}
