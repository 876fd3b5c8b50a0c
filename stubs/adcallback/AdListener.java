// Stand-in for the ad-mediation SDK's banner view listener.
package adcallback;

import ads.AdStatusHandler;

public interface AdListener {
    /** The banner is loaded and may be put on screen. */
    void showBanner();

    void onBannerClick();

    /** An impression with its revenue data. */
    void onAdEvent(AdStatusHandler event);

    void onAdError(AdError error);
}
