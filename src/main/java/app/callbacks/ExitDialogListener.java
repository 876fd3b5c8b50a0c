/*
 * Dialog button handler that dismisses the dialog and then finishes the SplashActivity it holds,
 * whichever button was pressed.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.valrarix.mobmods.SplashActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public ExitDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
