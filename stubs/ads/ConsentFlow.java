// Stand-in for the ad-mediation SDK's consent flow options, which an app hands to the manager builder.
package ads;

import android.app.Activity;

import events.ConsentDismissListener;

public class ConsentFlow {
    public ConsentDismissListener dismissListener;
    public Activity activity;
    public String privacyPolicyUrl;
    public Integer requestOption;
    public Integer debugOption;
    /** Shows the form in test mode. */
    public boolean localTest;
}
