/*
 * Drawable content value whose hash() is computed once per instance and then served from
 * cachedHash; each variant's position in the test chain sets its offset.
 */
package app.media.dispatch;

import errors.NoBranchMatchedException;
import hashing.Hashable;

/**
 * Eight kinds, each holding one field; hash() tests them in a fixed order and throws
 * NoBranchMatchedException for any other subclass.
 */
public abstract class DrawNode implements Hashable {

    public static final DrawCompanion companion = new DrawCompanion(1, 0);

    /**
     * Null until hash() first finishes; holds the boxed result afterwards.
     */
    public Integer cachedHash;

    /**
     * Offsets step by 31 from ButtonNode (31) to TextNode (248); e.g. a Text hashing to 2 yields
     * 250, and so does a Button hashing to 219, so different variants can collide.
     */
    public final int hash() {
        Integer cached = cachedHash;
        if (cached != null) return cached;
        int h;
        if (this instanceof ButtonNode) h = ((ButtonNode) this).button.hash() + 31;
        else if (this instanceof ImageNode) h = ((ImageNode) this).source.hash() + 62;
        else if (this instanceof ListNode) h = ((ListNode) this).list.hash() + 93;
        else if (this instanceof MediaNode) h = ((MediaNode) this).media.hash() + 124;
        else if (this instanceof ProgressNode) h = ((ProgressNode) this).progress.hash() + 155;
        else if (this instanceof RippleStyle) h = ((RippleStyle) this).value.hash() + 186;
        else if (this instanceof SelectorNode) h = ((SelectorNode) this).selector.hash() + 217;
        else if (this instanceof TextNode) h = ((TextNode) this).text.hash() + 248;
        else throw new NoBranchMatchedException();
        cachedHash = h;
        return h;
    }
}
