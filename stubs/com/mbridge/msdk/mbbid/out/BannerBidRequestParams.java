// Stand-in for the Mintegral SDK's banner bid parameters; not served here.
package com.mbridge.msdk.mbbid.out;

public class BannerBidRequestParams {
    public final String placementId;
    public final String unitId;
    public final String floorPrice;

    public BannerBidRequestParams(String placementId, String unitId, String floorPrice, int width, int height) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.floorPrice = floorPrice;
    }
}
