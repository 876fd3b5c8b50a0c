/*
 * DrawNode variant holding a Selector, hashed with offset 217.
 */
package app.media.dispatch;

public final class SelectorNode extends DrawNode {

    public final Selector selector;

    public SelectorNode(Selector selector) {
        this.selector = selector;
    }
}
