/*
 * A ChannelNode holding one Line value, fixed at construction.
 */
package app.media.dispatch;

public final class LineStyle extends ChannelNode {
    public final Line value;

    public LineStyle(Line value) {
        this.value = value;
    }
}
