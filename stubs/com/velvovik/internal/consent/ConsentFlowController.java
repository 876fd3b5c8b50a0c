// Stand-in for the ad-mediation SDK's consent flow controller (its source is not in the build). No consent form is served here: showing reports status 5 (form unavailable).
package com.velvovik.internal.consent;

import android.util.Log;

import com.velvovik.sdk.base.CASHandler;

import ads.ConsentFlow;
import events.ConsentDismissListener;

public class ConsentFlowController {
    /** The app's consent flow options, from the manager builder. */
    public ConsentFlow flow;
    /** The last result: 1 accepted, 2 denied, 3 obtained, 4 not required, 5 unavailable. */
    public int status;
    public boolean inProgress;
    /** A form that waits for the remote config to decide whether it shows. */
    public Object futureForm;
    /** Debounce before showing the form; 0 reports a result without showing it. */
    public int debounce = -1;
    public int prefsFormType;
    public boolean presented;

    /** Applies a flow result to the privacy state on the SDK thread. */
    public void onFlowResult(int status, ConsentDismissListener listener) {
        CASHandler.post(new ConsentResultRunnable(status, this, listener));
    }

    /** Tells the app's dismiss listener, on the main thread. */
    public void notifyResult(int status, ConsentDismissListener listener) {
        if (listener != null) {
            CASHandler.postUi(new ConsentResultRunnable(listener, status, this));
        }
    }

    public void show(ConsentFlow options, boolean forceShow, boolean allowCancel) {
        if (inProgress) return;
        inProgress = true;
        Log.d("CAS.AI", "Consent Flow: no consent form is served here");
        onFlowResult(5, options != null ? options.dismissListener : null);
    }
}
