/*
 * ChannelNode variant that holds one ChannelEntry, set at construction.
 */
package app.media.dispatch;

public final class ChannelNodeFirst extends ChannelNode {

public final ChannelEntry data;

public ChannelNodeFirst(ChannelEntry data) {
super();
this.data = data;
}

}
