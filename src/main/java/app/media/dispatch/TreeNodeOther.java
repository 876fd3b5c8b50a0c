/*
 * A TreeNode holding one Shape, given at construction, as value.
 */
package app.media.dispatch;

import shape.Shape;

public final class TreeNodeOther extends TreeNode {
    public final Shape value;

    public TreeNodeOther(Shape value) {
        this.value = value;
    }
}
