/*
 * A ChannelNode holding one ColorValue, fixed at construction.
 */
package app.media.dispatch;

public final class ColorStyle extends ChannelNode {
    public final ColorValue value;

    public ColorStyle(ColorValue value) {
        this.value = value;
    }
}
