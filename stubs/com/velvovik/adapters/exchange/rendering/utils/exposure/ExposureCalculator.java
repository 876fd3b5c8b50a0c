// Stand-in for the exchange ad SDK's exposure geometry (its source is not in the build): the view's clip by its parents and the views drawn over it.
package com.velvovik.adapters.exchange.rendering.utils.exposure;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ExposureCalculator {
    public WeakReference<View> viewRef;
    /** The view's visible part, in its own coordinates. */
    public Rect clipRect = new Rect();
    /** Views drawn over the visible part, in the view's coordinates. */
    public final ArrayList<Rect> obstructions = new ArrayList<>();

    /**
     * Clips clipRect to each ancestor and adds the visible siblings drawn after the view's branch as obstructions;
     * false when an ancestor is hidden or the view is not under a window's root.
     */
    public boolean visitParent(ViewGroup parent, View view) {
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        View child = view;
        while (parent != null) {
            if (parent.getVisibility() != View.VISIBLE) return false;
            Rect bounds = bounds(parent, origin);
            if (!clipRect.intersect(bounds)) clipRect.setEmpty();
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                View sibling = parent.getChildAt(i);
                if (sibling.getVisibility() != View.VISIBLE || sibling.getAlpha() == 0f) continue;
                Rect over = bounds(sibling, origin);
                if (Rect.intersects(over, clipRect)) obstructions.add(over);
            }
            if (!(parent.getParent() instanceof ViewGroup)) return parent.getParent() != null || parent.isAttachedToWindow();
            child = parent;
            parent = (ViewGroup) parent.getParent();
        }
        return false;
    }

    private static Rect bounds(View view, int[] origin) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int left = at[0] - origin[0], top = at[1] - origin[1];
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }

    /** Adds to into what is left of each rect in from (after the first skip) once cut is taken away. */
    public static void subtractRect(Rect cut, List<Rect> from, List<Rect> into, int skip) {
        for (int i = skip; i < from.size(); i++) {
            Rect piece = from.get(i);
            if (!Rect.intersects(cut, piece)) {
                into.add(piece);
                continue;
            }
            if (piece.top < cut.top) into.add(new Rect(piece.left, piece.top, piece.right, cut.top));
            if (cut.bottom < piece.bottom) into.add(new Rect(piece.left, cut.bottom, piece.right, piece.bottom));
            int top = Math.max(piece.top, cut.top), bottom = Math.min(piece.bottom, cut.bottom);
            if (piece.left < cut.left) into.add(new Rect(piece.left, top, cut.left, bottom));
            if (cut.right < piece.right) into.add(new Rect(cut.right, top, piece.right, bottom));
        }
    }
}
