// Stand-in for the ad-mediation SDK's full-screen show callback.
package ads;

public interface AdCallback {
    void onAdShown(AdStatusHandler event);

    void onAdClicked();

    void onShowFailed(String message);

    void onClosed();
}
