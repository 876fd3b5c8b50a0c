// Stand-in for CardView's package-private delegate: c is the card's background, d the card; C sets the shadow padding.
package androidx.appcompat.widget;

import android.graphics.Rect;

import androidx.cardview.widget.CardView;

public class z_2 {
    public final Object c;
    public final Object d;
    public final Rect shadowPadding = new Rect();

    public z_2(Object background, CardView card) {
        this.c = background;
        this.d = card;
    }

    public void C(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
        CardView card = (CardView) d;
        card.setContentPadding(card.getContentPaddingLeft(), card.getContentPaddingTop(), card.getContentPaddingRight(), card.getContentPaddingBottom());
    }
}
