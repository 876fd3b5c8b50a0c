/*
 * A ChannelNode holding one Border value, fixed at construction.
 */
package app.media.dispatch;

public final class BorderStyle extends ChannelNode {
    public final Border value;

    public BorderStyle(Border value) {
        this.value = value;
    }
}
