/*
 * A ChannelNode holding one TextValue, fixed at construction.
 */
package app.media.dispatch;

public final class TextStyle extends ChannelNode {
    public final TextValue value;

    public TextStyle(TextValue value) {
        this.value = value;
    }
}
