// Stand-in for the layout library's resolved page indicator style (its source is not in the build); animation 1 scale, 2 worm, 3 slider.
package style;

public final class IndicatorStyle {
    public final int animation;
    public final ShapeSpec activeShape, inactiveShape, minimumShape;
    public final SpacingStyle placement;

    public IndicatorStyle(int animation, ShapeSpec activeShape, ShapeSpec inactiveShape, ShapeSpec minimumShape, SpacingStyle placement) {
        this.animation = animation;
        this.activeShape = activeShape;
        this.inactiveShape = inactiveShape;
        this.minimumShape = minimumShape;
        this.placement = placement;
    }
}
