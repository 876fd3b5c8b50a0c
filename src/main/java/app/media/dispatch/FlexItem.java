/*
 * Flex variant of FlexNode, hashed with offset 31.
 */
package app.media.dispatch;

public final class FlexItem extends FlexNode {

    public final Flex flex;

    public FlexItem(Flex flex) {
        this.flex = flex;
    }
}
