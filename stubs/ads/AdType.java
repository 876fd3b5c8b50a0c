// Stand-in for the ad-mediation SDK's ad types.
package ads;

public enum AdType {
    Banner, Interstitial, Rewarded;

    /** The type's bit in a manager's enabled-types mask: Banner 1, Interstitial 2, Rewarded 4. */
    public int toFlag() {
        return 1 << ordinal();
    }
}
