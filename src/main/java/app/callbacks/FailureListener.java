/*
 * Task failure handler whose kind picks the reaction. Kind 0 ignores the failure, kind 1 calls
 * showLoadError on a SplashActivity, and any other kind shows a long smth_went_wrong toast for a
 * ProgressViews.
 */
package app.callbacks;

import android.content.ComponentCallbacks;
import android.widget.Toast;

import com.valrarix.mobmods.R;
import com.valrarix.mobmods.SplashActivity;
import com.valrarix.mobmods.other.ProgressViews;
import com.google.android.gms.tasks.OnFailureListener;

public class FailureListener implements OnFailureListener {

    public final int kind;
    /**
     * Cast to SplashActivity or ProgressViews according to kind; a mismatch throws
     * ClassCastException, which the surrounding try swallows.
     */
    public final ComponentCallbacks context;

    public FailureListener(ComponentCallbacks context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onFailure(Exception exception) {
        switch (kind) {
            case 0: {
                break;
            }
            case 1: {
                try {
                    SplashActivity activity = (SplashActivity) context;
                    activity.showLoadError();
                } catch (Exception e) {
                    // Ignored
                }
                break;
            }
            default: {
                try {
                    // The toast uses the ProgressViews host activity as its context.
                    Toast.makeText(((ProgressViews) context).hostActivity, R.string.smth_went_wrong, Toast.LENGTH_LONG).show();
                } catch (Exception ignored) {
                    // Ignored
                }
                break;
            }
        }
    }
}
