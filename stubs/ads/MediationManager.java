// Stand-in for the ad-mediation SDK's manager interface (its core is not in the build yet).
package ads;

import androidx.fragment.app.FragmentActivity;

public interface MediationManager {
    /** True when an interstitial is loaded and may be shown now. */
    boolean isInterstitialUseable();

    void showInterstitial(FragmentActivity activity, AdCallback callback);

    /** Starts loading the next interstitial. */
    void restart();
}
