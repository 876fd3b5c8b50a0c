package app.media.dispatch;

import java.util.Collections;
import java.util.List;

/** The child a LayoutNode holds; container kinds hold child nodes in items. */
public abstract class LayoutChild extends Entity {
    public final List<LayoutNode> items;

    protected LayoutChild() {
        this(Collections.emptyList());
    }

    protected LayoutChild(List<LayoutNode> items) {
        this.items = items;
    }

    /**
     * Just the cached computeHash, so a subclass's parts decide its weight.
     */
    public final int weight() {
        return computeHash();
    }

    /** Its weight plus the size of each child node. */
    public final int size() {
        // Recursive through the children: weight 10 with items of size 3 and 4 gives 17. The int
        // sum wraps on overflow.
        int s = weight();
        for (LayoutNode item : items) s += item.size();
        return s;
    }
}
