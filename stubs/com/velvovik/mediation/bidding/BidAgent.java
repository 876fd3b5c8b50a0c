// Stand-in for the ad-mediation SDK's client-side bidding unit (its source is not in the build): a network's SDK bids on the device, reporting the bid like an ad load; createAd, handleNotice and release are the unit's createAdapter, sendNotice and disposeComponents.
package com.velvovik.mediation.bidding;

import com.velvovik.mediation.AdAgent;

import v1.MediationInfo;

public abstract class BidAgent extends BiddingUnit {
    private double cpm;

    public BidAgent(String placementId, int adType, MediationInfo data) {
        super(placementId, adType, data);
    }

    public abstract AdAgent createAd();

    @Override
    public AdAgent initAgent() {
        return createAd();
    }

    public void handleNotice(BidNotice notice) {
        notice.complete();
    }

    @Override
    public void sendNotice(BidNotice notice) {
        handleNotice(notice);
    }

    public void release() {
        super.disposeComponents();
    }

    @Override
    public void disposeComponents() {
        release();
    }

    /** The bid's price (CPM, USD), before it is reported. */
    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public boolean isAdCached() {
        return bidResponse != null;
    }

    /** A loss notice is owed for a bid that was made. */
    public boolean isLossNeeded() {
        return bidResponse != null;
    }

    public void disposeAd() {
        bidResponse = null;
    }

    public void onAdLoaded() {
        onBid(new BidResponse(cpm, null));
    }

    public void onAdFailedToLoad(String message, int code) {
        onRequestFailed(message, code, -1);
    }
}
