/*
 * A TreeNode holding one Shape, given at construction, as value.
 */
package app.media.dispatch;

import shape.Shape;

public final class TreeNodeContent extends TreeNode {
    public final Shape value;

    public TreeNodeContent(Shape value) {
        this.value = value;
    }
}
