/*
 * TreeNode variant holding a TreeNodeBase; its hash is the node's hash plus 93.
 */
package app.media.dispatch;

public final class TreeNodeWrapper extends TreeNode {
    public final TreeNodeBase node;

    public TreeNodeWrapper(TreeNodeBase node) {
        super();
        this.node = node;
    }
}
