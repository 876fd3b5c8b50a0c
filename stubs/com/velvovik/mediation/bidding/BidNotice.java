// Stand-in for the ad-mediation SDK's auction notice (its source is not in the build): tells a bidding unit that its bid won, or lost and why.
package com.velvovik.mediation.bidding;

public class BidNotice {
    /** Loss reasons: 1 a higher bid won, 2 the bid came too late. */
    public final int reason;
    private final boolean win;
    /** The unit made no bid, so it has nothing to notify. */
    private final boolean noBid;

    public BidNotice(boolean win, int reason, boolean noBid) {
        this.win = win;
        this.reason = reason;
        this.noBid = noBid;
    }

    public boolean isWin() {
        return win;
    }

    public boolean shouldIgnore() {
        return noBid;
    }

    public void ignore() {
        complete();
    }

    public void complete() {
    }
}
