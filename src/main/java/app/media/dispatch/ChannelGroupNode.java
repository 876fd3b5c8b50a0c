/*
 * ChannelNode variant that holds one ChannelSource, set at construction.
 */
package app.media.dispatch;

public final class ChannelGroupNode extends ChannelNode {

public final ChannelSource source;

public ChannelGroupNode(ChannelSource source) {
super();
this.source = source;
}

}
