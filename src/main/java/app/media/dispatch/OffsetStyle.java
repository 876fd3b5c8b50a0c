/*
 * A SpanNodeBase node holding one Offset value, fixed at construction.
 */
package app.media.dispatch;

public final class OffsetStyle extends SpanNodeBase {
    public final Offset value;

    public OffsetStyle(Offset value) {
        this.value = value;
    }
}
