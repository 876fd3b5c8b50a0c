/*
 * A LayoutNode holding one LayoutChild, given at construction, as value.
 */
package app.media.dispatch;

public final class SlideHorizontalNode extends LayoutNode {
    public final LayoutChild value;

    public SlideHorizontalNode(LayoutChild value) {
        this.value = value;
    }
}
