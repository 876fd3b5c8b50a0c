// Stand-in for the Mintegral SDK's bid answer; not served here. The win and loss notices it sends are kept in notices.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BidResponsed {
    public static final List<String> notices = new CopyOnWriteArrayList<>();

    private final String unitId;
    private final String bidToken;
    private final double price;

    public BidResponsed(String unitId, String bidToken, double price) {
        this.unitId = unitId;
        this.bidToken = bidToken;
        this.price = price;
    }

    public String getBidToken() { return bidToken; }

    /** The bid's price (CPM, USD). */
    public double getPrice() { return price; }

    public void sendWinNotice(Context context) {
        notices.add("win " + unitId);
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        notices.add("loss " + unitId + ": " + code.reason);
    }
}
