/*
 * BlockNode variant that holds one BlockNodeBase, set at construction.
 */
package app.media.dispatch;

public final class BlockNodeWrapper extends BlockNode {
    public final BlockNodeBase node;

    public BlockNodeWrapper(BlockNodeBase node) {
        super();
        this.node = node;
    }
}
