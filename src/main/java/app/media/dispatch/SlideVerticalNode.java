/*
 * A LayoutNode holding one LayoutChild, given at construction, as value.
 */
package app.media.dispatch;

public final class SlideVerticalNode extends LayoutNode {
    public final LayoutChild value;

    public SlideVerticalNode(LayoutChild value) {
        this.value = value;
    }
}
