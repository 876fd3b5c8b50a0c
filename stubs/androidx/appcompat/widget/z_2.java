// Stand-in for classes merged under this name by the build (their sources are not in the build): kind 28 holds an exchange ad unit's banner sizes in d; as CardView's package-private delegate, c is the card's background, d the card, and C sets its shadow padding.
package androidx.appcompat.widget;

import android.graphics.Rect;

import androidx.cardview.widget.CardView;

public final class z_2 {
    public Object c;
    public Object d;
    public final Rect shadowPadding = new Rect();

    public z_2(int kind, Object value) {
    }

    public void C(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
        CardView card = (CardView) d;
        card.setContentPadding(card.getContentPaddingLeft(), card.getContentPaddingTop(), card.getContentPaddingRight(), card.getContentPaddingBottom());
    }
}
