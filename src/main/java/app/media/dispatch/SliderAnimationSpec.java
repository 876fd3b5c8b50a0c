/*
 * A LayoutNode holding one SliderAnimation value, fixed at construction.
 */
package app.media.dispatch;

public final class SliderAnimationSpec extends LayoutNode {
    public final SliderAnimation value;

    public SliderAnimationSpec(SliderAnimation spec) {
        this.value = spec;
    }
}
