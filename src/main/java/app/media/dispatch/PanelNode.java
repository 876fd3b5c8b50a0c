/*
 * DecorNode variant holding a Panel; offset 31, and decor() returns it.
 */
package app.media.dispatch;

public final class PanelNode extends DecorNode {

    public final Panel panel;

    public PanelNode(Panel panel) {
        this.panel = panel;
    }
}
