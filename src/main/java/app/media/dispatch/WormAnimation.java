/*
 * A LayoutChild whose size is its class hash plus its items' sizes.
 */
package app.media.dispatch;

import java.util.List;

public final class WormAnimation extends LayoutChild {
    public WormAnimation(List<LayoutNode> items) {
        super(items);
    }
}
