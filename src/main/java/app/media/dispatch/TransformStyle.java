/*
 * An ImageNodeBase node holding one Transform value, fixed at construction.
 */
package app.media.dispatch;

public final class TransformStyle extends ImageNodeBase {
    public final Transform value;

    public TransformStyle(Transform value) {
        this.value = value;
    }
}
