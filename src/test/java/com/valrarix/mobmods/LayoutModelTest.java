/*
 * Checks the layout node model's hash and size sums and the visitor dispatch in ElementResolver,
 * with no Android runtime involved. The resolver field is an empty ExpressionResolver passed along
 * only because dispatch takes one.
 */
package com.valrarix.mobmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.media.dispatch.BorderBase;
import app.media.dispatch.Frame;
import app.media.dispatch.FrameSpec;
import app.media.dispatch.Item;
import app.media.dispatch.ItemSpec;
import app.media.dispatch.LayoutNode;
import app.media.dispatch.StyleNode;
import app.media.dispatch.StyleSourceB;
import com.velvovik.adapters.exchange.rendering.parser.ElementResolver;
import errors.NoBranchMatchedException;
import expression.ExpressionResolver;
import java.util.List;
import org.junit.Test;

public class LayoutModelTest {
    private final ExpressionResolver resolver = new ExpressionResolver() { };

    @Test
    public void nodeHashIsKindOffsetPlusChildAndCached() {
        Frame frame = new Frame();
        FrameSpec node = new FrameSpec(frame);
        int hash = node.hash();
        // FrameSpec's hash is its kind offset 93 plus the child Frame's weight, and the result is
        // stored in cachedHash.
        assertEquals(93 + frame.weight(), hash);
        assertEquals(Integer.valueOf(hash), node.cachedHash);
        // Overwriting the cache shows that hash returns the cached value without recomputing it.
        node.cachedHash = 7;
        assertEquals(7, node.hash());
    }

    @Test
    public void containerSizeReachesChildren() {
        Frame frame = new Frame();
        Item item = new Item(List.of(new FrameSpec(frame)));
        ItemSpec node = new ItemSpec(item);
        // size sums down the tree: ItemSpec's 279 plus the Item's weight, then the child
        // FrameSpec's 93 plus the Frame's weight.
        assertEquals(279 + item.weight() + 93 + frame.weight(), node.size());
    }

    @Test
    public void kindOutsideChainThrows() {
        BorderBase outside = new BorderBase() { };
        // A BorderBase outside the known kinds throws NoBranchMatchedException and caches nothing.
        assertThrows(NoBranchMatchedException.class, outside::hash);
        assertNull(outside.cachedHash);
    }

    @Test
    public void dispatchReachesTypedOverloadOrFallback() {
        ElementResolver visitor = new ElementResolver() {
            @Override
            public Object resolve(LayoutNode node, ExpressionResolver resolver) {
                return "node";
            }

            @Override
            public Object resolve(StyleNode data, ExpressionResolver resolver) {
                return "style";
            }
        };
        // A StyleNode reaches the StyleNode overload, while FrameSpec and ItemSpec reach the
        // LayoutNode overload.
        assertEquals("style", visitor.dispatch(new StyleNode(new StyleSourceB()), resolver));
        assertEquals("node", visitor.dispatch(new FrameSpec(new Frame()), resolver));
        assertEquals("node", visitor.dispatch(new ItemSpec(new Item(List.of())), resolver));
    }
}
