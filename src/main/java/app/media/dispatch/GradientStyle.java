/*
 * An ImageNodeBase node holding one Gradient value, fixed at construction.
 */
package app.media.dispatch;

public final class GradientStyle extends ImageNodeBase {
    public final Gradient value;

    public GradientStyle(Gradient value) {
        this.value = value;
    }
}
