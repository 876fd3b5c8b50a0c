// Stand-in for the layout library's resolved indicator item shape (its source is not in the build), in pixels.
package style;

public sealed interface ShapeSpec permits RoundedRectStyle, CircleStyle {
    int color();
}
