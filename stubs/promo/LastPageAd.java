// Stand-in for the ad-mediation SDK's Last Page ad: the app's own promo shown when no ad is ready (its source is not in the build).
package promo;

import loading.LoadedAd;

public class LastPageAd implements LoadedAd {
    public String headline;
    public String adText;
    public String destinationURL;
    public String imageURL;
    public String iconURL;
}
