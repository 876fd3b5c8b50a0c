// Stand-in for the exchange ad SDK's rectangle order (its source is not in the build): by area, largest first when order is 1.
package sorting;

import android.graphics.Rect;

import java.util.Comparator;

public class RectAreaComparator implements Comparator<Rect> {
    private final int order;

    public RectAreaComparator(int order) {
        this.order = order;
    }

    @Override
    public int compare(Rect a, Rect b) {
        int byArea = Integer.compare(a.width() * a.height(), b.width() * b.height());
        return order == 1 ? -byArea : byArea;
    }
}
