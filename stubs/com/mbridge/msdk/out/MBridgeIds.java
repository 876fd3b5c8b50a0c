// Stand-in for the Mintegral SDK's ad unit ids; not served here.
package com.mbridge.msdk.out;

public class MBridgeIds {
    public final String placementId;
    public final String unitId;
    /** The token of the bid that the unit's ad loads from. */
    public String bidToken = "";

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }
}
