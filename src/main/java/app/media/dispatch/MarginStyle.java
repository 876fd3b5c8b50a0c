/*
 * A TextNodeBase node holding one Margin value, fixed at construction.
 */
package app.media.dispatch;

public final class MarginStyle extends TextNodeBase {
    public final Margin value;

    public MarginStyle(Margin value) {
        this.value = value;
    }
}
