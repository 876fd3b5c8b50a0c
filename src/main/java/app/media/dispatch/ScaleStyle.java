/*
 * A TransformNodeBase node holding one ScaleValue, fixed at construction.
 */
package app.media.dispatch;

public final class ScaleStyle extends TransformNodeBase {
    public final ScaleValue value;

    public ScaleStyle(ScaleValue value) {
        this.value = value;
    }
}
