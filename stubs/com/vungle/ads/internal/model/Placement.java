// Stand-in for the Vungle SDK's placement of the app's configuration; not served here.
package com.vungle.ads.internal.model;

public class Placement {
    /** banner, mrec, native, interstitial or rewarded. */
    public final String type;
    public final boolean headerBidding;

    public Placement(String type, boolean headerBidding) {
        this.type = type;
        this.headerBidding = headerBidding;
    }

    public boolean isBanner() { return type.equals("banner"); }

    public boolean isMREC() { return type.equals("mrec"); }

    public boolean isNative() { return type.equals("native"); }

    public boolean isInterstitial() { return type.equals("interstitial"); }

    public boolean isRewardedVideo() { return type.equals("rewarded"); }
}
