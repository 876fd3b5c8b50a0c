// Stand-in for the Google Mobile Ads Facebook adapter's bidding native ad (not served here).
package com.google.ads.mediation.facebook.rtb;

public class FacebookRtbNativeAd {
    /** The ad's mediation callback, told about video playback. */
    public interface VideoCallback {
        void onVideoComplete();
    }

    /** Null until the ad has loaded. */
    public VideoCallback d;
}
