/*
 * A SpanNodeBase node holding one Gravity value, fixed at construction.
 */
package app.media.dispatch;

public final class GravityStyle extends SpanNodeBase {
    public final Gravity value;

    public GravityStyle(Gravity value) {
        this.value = value;
    }
}
