/*
 * A TreeNode holding one Shape, given at construction, as value.
 */
package app.media.dispatch;

import shape.Shape;

public final class TreeNodeMaxLines extends TreeNode {
    public final Shape value;

    public TreeNodeMaxLines(Shape value) {
        this.value = value;
    }
}
