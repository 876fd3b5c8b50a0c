// Stand-in for the layout library's divider view (its source is not in the build).
package divider;

import android.content.Context;
import android.view.View;

public class DividerLayout extends View {
    public DividerLayout(Context context) {
        super(context);
    }

    public void setDividerColor(int color) {
    }

    public void setHorizontal(boolean horizontal) {
    }
}
