/*
 * A TreeNode holding one Shape, given at construction, as value.
 */
package app.media.dispatch;

import shape.Shape;

public final class TreeNodeMargin extends TreeNode {
    public final Shape value;

    public TreeNodeMargin(Shape value) {
        this.value = value;
    }
}
