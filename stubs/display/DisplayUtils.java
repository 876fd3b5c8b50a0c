// Stand-in for the ad-mediation SDK's banner size helper: an adaptive banner as wide as the screen.
package display;

import android.content.Context;
import android.util.DisplayMetrics;

import ads.AdFormat;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static AdFormat getBannerAdSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return new AdFormat(widthDp, widthDp >= 728 ? 90 : 50);
    }
}
