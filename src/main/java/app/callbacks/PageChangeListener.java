/*
 * Keeps MainActivity's four tab labels in step with the ViewPager: on each page selection it dims
 * every label and then whitens the one for positions 0 to 3.
 */
package app.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.valrarix.mobmods.MainActivity;
import com.valrarix.mobmods.R;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        int color = activity.getResources().getColor(R.color.white_light_transparent);
        // Resetting all four first clears the previous highlight without tracking the old
        // position; for example, selecting 2 dims all four, then whitens importLabel.
        activity.homeLabel.setTextColor(color);
        activity.modsLabel.setTextColor(color);
        activity.importLabel.setTextColor(color);
        activity.settingsLabel.setTextColor(color);
        try {
            color = activity.getResources().getColor(R.color.white);
            // A position above 3 leaves every label dimmed.
            if (position == 0) {
                activity.homeLabel.setTextColor(color);
            } else if (position == 1) {
                activity.modsLabel.setTextColor(color);
            } else if (position == 2) {
                activity.importLabel.setTextColor(color);
            } else if (position == 3) {
                activity.settingsLabel.setTextColor(color);
            }
        } catch (Exception ignored) {
            // Ignored
        }

    }

    /**
     * Only the final selection matters, so scroll progress and state changes are ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
