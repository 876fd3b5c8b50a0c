/*
 * ContainerNode variant holding a Scroll, hashed with offset 93.
 */
package app.media.dispatch;

public final class ScrollNode extends ContainerNode {

    public final Scroll scroll;

    public ScrollNode(Scroll scroll) {
        this.scroll = scroll;
    }
}
