/*
 * A LayoutChild whose size is its class hash plus its items' sizes.
 */
package app.media.dispatch;

import java.util.List;

public final class Item extends LayoutChild {
    public Item(List<LayoutNode> items) {
        super(items);
    }
}
