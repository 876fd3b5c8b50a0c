// Stand-in for the ad-mediation SDK's clickable overlay over a native ad's media (its source is not in the build).
package overlay;

import android.content.Context;
import android.widget.FrameLayout;

public class ClickOverlayView extends FrameLayout {
    public ClickOverlayView(Context context) {
        super(context);
    }
}
