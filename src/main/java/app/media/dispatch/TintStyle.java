/*
 * A TextNodeBase node holding one Tint value, fixed at construction.
 */
package app.media.dispatch;

public final class TintStyle extends TextNodeBase {
    public final Tint value;

    public TintStyle(Tint value) {
        this.value = value;
    }
}
