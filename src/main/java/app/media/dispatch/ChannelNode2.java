/*
 * ChannelNode variant that holds one ChannelData, set at construction.
 */
package app.media.dispatch;

public final class ChannelNode2 extends ChannelNode {

public final ChannelData data;

public ChannelNode2(ChannelData data) {
super();
this.data = data;
}

}
