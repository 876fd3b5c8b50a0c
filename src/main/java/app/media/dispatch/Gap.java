/*
 * A LayoutChild whose size is its class hash plus its items' sizes.
 */
package app.media.dispatch;

import java.util.List;

public final class Gap extends LayoutChild {
    public Gap(List<LayoutNode> items) {
        super(items);
    }
}
