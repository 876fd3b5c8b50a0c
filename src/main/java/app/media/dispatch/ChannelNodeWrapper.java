/*
 * ChannelNode variant that holds one StyleBase, set at construction.
 */
package app.media.dispatch;

public final class ChannelNodeWrapper extends ChannelNode {
   public final StyleBase style;

   public ChannelNodeWrapper(StyleBase style) {
      super();
      this.style = style;
   }
}
