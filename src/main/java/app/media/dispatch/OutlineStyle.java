/*
 * An ImageNodeBase node holding one Outline value, fixed at construction.
 */
package app.media.dispatch;

public final class OutlineStyle extends ImageNodeBase {
    public final Outline value;

    public OutlineStyle(Outline value) {
        this.value = value;
    }
}
