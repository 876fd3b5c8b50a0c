// Stand-in for the ad-mediation SDK's manager, until the SDK's core joins the build: with no ad
// network here it never has an interstitial ready.
package ads;

import androidx.fragment.app.FragmentActivity;

public final class LocalMediationManager implements MediationManager {
    @Override
    public boolean isInterstitialUseable() {
        return false;
    }

    @Override
    public void showInterstitial(FragmentActivity activity, AdCallback callback) {
        callback.onShowFailed("No ad ready");
    }

    @Override
    public void restart() {
    }

    @Override
    public String getIdentifier() {
        return "local";
    }

    @Override
    public boolean isEnabled(AdType adType) {
        return adType == AdType.Interstitial;
    }
}
