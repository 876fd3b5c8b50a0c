/*
 * BlockNode variant that holds one BlockData, set at construction.
 */
package app.media.dispatch;

public final class BlockNodeFirst extends BlockNode {

public final BlockData data;

public BlockNodeFirst(BlockData data) {
super();
this.data = data;
}

}
