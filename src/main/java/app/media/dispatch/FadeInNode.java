/*
 * A LayoutNode holding one LayoutChild, given at construction, as value.
 */
package app.media.dispatch;

public final class FadeInNode extends LayoutNode {
    public final LayoutChild value;

    public FadeInNode(LayoutChild value) {
        this.value = value;
    }
}
