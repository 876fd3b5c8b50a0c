/*
 * A SpanNodeBase node holding one Weight value, fixed at construction.
 */
package app.media.dispatch;

public final class WeightStyle extends SpanNodeBase {
    public final Weight value;

    public WeightStyle(Weight value) {
        this.value = value;
    }
}
