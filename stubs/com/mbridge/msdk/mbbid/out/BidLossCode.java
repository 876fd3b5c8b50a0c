// Stand-in for the Mintegral SDK's bid loss reason; not served here.
package com.mbridge.msdk.mbbid.out;

public class BidLossCode {
    public final String reason;

    private BidLossCode(String reason) {
        this.reason = reason;
    }

    public static BidLossCode bidTimeOut() { return new BidLossCode("timeout"); }

    public static BidLossCode bidPriceNotHighest() { return new BidLossCode("price not highest"); }
}
