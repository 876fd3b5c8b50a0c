/*
 * Tab button handler for MainActivity: index 0, 1 or 2 moves the pager to the page of that number,
 * and any other index moves it to page 3.
 */
package app.callbacks;

import android.view.View;

import com.valrarix.mobmods.MainActivity;

public class TabClickListener implements View.OnClickListener {

    public final int index;
    public final MainActivity activity;

    public TabClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                try {
                    // Exceptions, for example while the pager is not yet set, are ignored and the
                    // tab click does nothing.
                    activity.pager.setCurrentItem(0);
                } catch (Exception e) {
                    // Ignored
                }
                break;

            case 1:
                try {
                    activity.pager.setCurrentItem(1);
                } catch (Exception e) {
                    // Ignored
                }
                break;

            case 2:
                try {
                    activity.pager.setCurrentItem(2);
                } catch (Exception e) {
                    // Ignored
                }
                break;

            default:
                try {
                    // Catches every other index, so index 7 selects page 3 just as index 3 does.
                    activity.pager.setCurrentItem(3);
                } catch (Exception e) {
                    // Ignored
                }
                break;
        }
    }
}
