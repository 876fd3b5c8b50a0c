// Stand-in for the layout library's indicator item placement (its source is not in the build).
package style;

public abstract class SpacingStyle {
    /** The space between items, in pixels. */
    public final float spacing;

    protected SpacingStyle(float spacing) {
        this.spacing = spacing;
    }
}
