// Stand-in for the Mintegral SDK's client-side bid; not served here. A bid answers on the main thread with a new token for the unit and a price at the floor (0 with none).
package com.mbridge.msdk.mbbid.out;

import com.mbridge.msdk.MBridgeSDK;

public class BidManager {
    private final String unitId;
    private final String floorPrice;
    private BidListennning listener;

    public BidManager(BannerBidRequestParams params) {
        this(params.placementId, params.unitId, params.floorPrice);
    }

    public BidManager(String placementId, String unitId, String floorPrice) {
        this.unitId = unitId;
        this.floorPrice = floorPrice;
    }

    public void setBidListener(BidListennning listener) { this.listener = listener; }

    public void bid() {
        MBridgeSDK.post(() -> {
            if (MBridgeSDK.failLoads) listener.onFailed("No fill");
            else listener.onSuccessed(new BidResponsed(unitId, MBridgeSDK.newToken(unitId), floorPrice != null ? Double.parseDouble(floorPrice) : 0));
        });
    }
}
