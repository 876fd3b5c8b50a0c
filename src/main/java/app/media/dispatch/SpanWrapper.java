/*
 * SpanNodeBase variant that holds one SpanData, set at construction.
 */
package app.media.dispatch;

public final class SpanWrapper extends SpanNodeBase {

public final SpanData data;

public SpanWrapper(SpanData data) {
super();
this.data = data;
}

}
