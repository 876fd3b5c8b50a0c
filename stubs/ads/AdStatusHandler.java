// Stand-in for the ad-mediation SDK's impression data, handed to the show and banner callbacks.
package ads;

public interface AdStatusHandler {
    AdType getAdType();

    String getNetwork();

    String getIdentifier();

    /** Cost per thousand impressions, in USD. */
    double getCpm();
}
