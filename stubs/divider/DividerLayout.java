// Stand-in for the layout library's divider view (its source is not in the build).
package divider;

import android.content.Context;
import android.view.View;

public class DividerLayout extends View {
    private int dividerColor;
    private boolean horizontal;

    public DividerLayout(Context context) {
        super(context);
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }
}
