// Stand-in for the layout library's page indicator view (its source is not in the build): it draws with the style it is given.
package indicator;

import android.content.Context;
import android.view.View;

import style.IndicatorStyle;

public class IndicatorView extends View {
    public IndicatorStyle style;

    public IndicatorView(Context context) {
        super(context);
    }

    public void setStyle(IndicatorStyle style) {
        this.style = style;
        invalidate();
    }
}
