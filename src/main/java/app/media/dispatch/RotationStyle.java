/*
 * A TransformNodeBase node holding one Rotation value, fixed at construction.
 */
package app.media.dispatch;

public final class RotationStyle extends TransformNodeBase {
    public final Rotation value;

    public RotationStyle(Rotation value) {
        this.value = value;
    }
}
