/*
 * SpanNodeBase variant that holds one SpanSource, set at construction.
 */
package app.media.dispatch;

public final class SpanNode extends SpanNodeBase {

public final SpanSource source;

public SpanNode(SpanSource source) {
super();
this.source = source;
}

}
