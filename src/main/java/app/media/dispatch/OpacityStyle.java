/*
 * A ChannelNode holding one Opacity value, fixed at construction.
 */
package app.media.dispatch;

public final class OpacityStyle extends ChannelNode {
    public final Opacity value;

    public OpacityStyle(Opacity value) {
        this.value = value;
    }
}
