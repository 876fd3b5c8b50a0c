package app.media.dispatch;

/**
 * Wraps one SliderAnimation spec. It is fixed when the object is built.
 */
public final class SliderAnimationSpec extends LayoutNode {
    public final SliderAnimation spec;

    public SliderAnimationSpec(SliderAnimation spec) {
        this.spec = spec;
    }
}
