/*
 * A SpanNodeBase node holding one Padding value, fixed at construction.
 */
package app.media.dispatch;

public final class PaddingStyle extends SpanNodeBase {
    public final Padding value;

    public PaddingStyle(Padding value) {
        this.value = value;
    }
}
