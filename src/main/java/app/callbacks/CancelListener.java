/*
 * Task cancellation listener that ignores the cancellation; attaching it changes nothing.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnCanceledListener;

public class CancelListener implements OnCanceledListener {

    @Override
    public void onCanceled() {
    }
}
