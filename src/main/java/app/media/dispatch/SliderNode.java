/*
 * Holds one Slider as a ControlBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class SliderNode extends ControlBase {

    public final Slider slider;

    public SliderNode(Slider slider) {
        this.slider = slider;
    }
}
