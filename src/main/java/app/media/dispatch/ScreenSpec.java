/*
 * Screen description built from label nodes, a body, padding and two item lists. hash() adds up
 * the hash of every part, treating a null part or list as zero, and caches the total.
 */
package app.media.dispatch;

import hashing.Hashable;
import java.util.List;

public final class ScreenSpec implements Hashable {

    public static final LongKey companion = new LongKey(9, 0);

    /**
     * Raw list; hash() casts its elements to LabelBase, so any other element type throws
     * ClassCastException there.
     */
    public final List labels;

    public final ScreenBody body;

    public final PaddingBox padding;

    public final List items;

    public final List moreItems;

    public Integer cachedHash;

    public ScreenSpec(List labels, ScreenBody body, PaddingBox padding, List items, List moreItems) {
        this.labels = labels;
        this.body = body;
        this.padding = padding;
        this.items = items;
        this.moreItems = moreItems;
    }

    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        // Declared up front because the moreItems loop adds straight into it; it stays 0 when that
        // list is null.
        int moreItemsHash = 0;
        List list = this.labels;
        int labelsHash;
        if (list != null) {
            labelsHash = 0;
            // A null element throws NullPointerException; an empty list adds nothing.
            for (LabelBase label : (List<LabelBase>) list) {
                labelsHash += label.hash();
            }
        } else {
            labelsHash = 0;
        }
        ScreenBody body = this.body;
        int withBody = labelsHash + (body != null ? body.hash() : 0);
        PaddingBox paddingBox = this.padding;
        int withPadding = withBody + (paddingBox != null ? paddingBox.hash() : 0);
        List list2 = this.items;
        int itemsHash;
        if (list2 != null) {
            itemsHash = 0;
            for (ScreenItem item : (List<ScreenItem>) list2) {
                itemsHash += item.hash();
            }
        } else {
            itemsHash = 0;
        }
        // items and moreItems are summed the same way, so moving an item between them keeps the
        // hash; e.g. item hashes 3 and 4 give 7 either way.
        int withItems = withPadding + itemsHash;
        List list3 = this.moreItems;
        if (list3 != null) {
            for (ScreenItem item : (List<ScreenItem>) list3) {
                moreItemsHash += item.hash();
            }
        }
        int result = withItems + moreItemsHash;
        this.cachedHash = Integer.valueOf(result);
        return result;
    }
}
