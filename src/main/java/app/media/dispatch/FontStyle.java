/*
 * A ChannelNode holding one Font value, fixed at construction.
 */
package app.media.dispatch;

public final class FontStyle extends ChannelNode {
    public final Font value;

    public FontStyle(Font value) {
        this.value = value;
    }
}
