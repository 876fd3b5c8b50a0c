/*
 * An ImageNodeBase node holding one Shadow value, fixed at construction.
 */
package app.media.dispatch;

public final class ShadowStyle extends ImageNodeBase {
    public final Shadow value;

    public ShadowStyle(Shadow value) {
        this.value = value;
    }
}
