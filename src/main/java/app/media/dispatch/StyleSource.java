/*
 * A LayoutChild whose size is its class hash plus its items' sizes.
 */
package app.media.dispatch;

import java.util.List;

public final class StyleSource extends LayoutChild {
    public StyleSource(List<LayoutNode> items) {
        super(items);
    }
}
