/*
 * Click handler for DownloadModActivity: index 0 shows a DownloadModDialog as a dialog fragment,
 * and any other index finishes the activity.
 */
package app.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valrarix.mobmods.DownloadModActivity;
import com.valrarix.mobmods.other.DownloadModDialog;

public class DownloadClickListener implements View.OnClickListener {

    public final int index;
    public final DownloadModActivity activity;

    public DownloadClickListener(DownloadModActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                try {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // An earlier fragment with the same tag is removed in this transaction, so
                    // repeated clicks replace the dialog rather than stack copies.
                    Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);
                    DownloadModDialog newFragment = new DownloadModDialog();
                    // show adds the fragment under the tag and commits ft. Any exception from
                    // this, such as committing after state is saved, is swallowed and the click
                    // does nothing.
                    newFragment.show(ft, "dialog");
                } catch (Exception e) {
                    // ignored
                }
                break;

            default:
                activity.finish();
                break;
        }
    }
}
