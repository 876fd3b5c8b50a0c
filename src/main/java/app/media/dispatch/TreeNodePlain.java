/*
 * A TreeNode holding one Shape, given at construction, as value.
 */
package app.media.dispatch;

import shape.Shape;

public final class TreeNodePlain extends TreeNode {
    public final Shape value;

    public TreeNodePlain(Shape value) {
        this.value = value;
    }
}
