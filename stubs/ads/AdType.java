// Stand-in for the ad-mediation SDK's ad types.
package ads;

public enum AdType {
    Banner, Interstitial, Rewarded
}
