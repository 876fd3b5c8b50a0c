// Stand-in for the ad-mediation SDK's bidding unit (its source is not in the build): a network's bid for one placement. The network's subclass sends the bid request through HttpRequest, whose OpenRTB answer this reads; the group's auction gives each unit a win or loss notice, and the winning bid's markup creates the agent that loads the ad.
package com.velvovik.mediation.bidding;

import com.velvovik.internal.bidding.BidRequest;
import com.velvovik.internal.mediation.AdController;
import com.velvovik.internal.mediation.AgentNetworkInfo;
import com.velvovik.internal.services.HttpRequest;
import com.velvovik.mediation.AdAgent;

import org.json.JSONObject;

import android.util.Log;

import v1.MediationInfo;

public abstract class BiddingUnit implements HttpRequest.Handler {
    /** A unit's bid: its price (CPM, USD) and the ad markup that the network's SDK loads. */
    public static final class BidResponse {
        public final double price;
        public final String adMarkup;

        public BidResponse(double price, String adMarkup) {
            this.price = price;
            this.adMarkup = adMarkup;
        }
    }

    private final String placementId;
    /** Banner 1, Interstitial 2, Rewarded 4, Native 8. */
    public final int adType;
    public BidResponse bidResponse;
    /** The agent made from the winning bid. */
    public AdAgent agent;
    public AdController manager;
    public AgentNetworkInfo networkInfo;

    public BiddingUnit(String placementId, int adType, MediationInfo data) {
        this.placementId = placementId;
        this.adType = adType;
    }

    public String getPlacementId() {
        return placementId;
    }

    /** The ad type, under the exchange's name. */
    public int getFormat() {
        return adType;
    }

    /** Sends the bid request; bid is the same under the exchange's name. */
    public void requestBid(BidRequest request) {
        bid(request);
    }

    public void bid(BidRequest request) {
        onRequestNotReady("No bid request");
    }

    /** The agent that loads the winning bid's ad; initAgent is the same under the exchange's name. */
    public AdAgent createAdapter() {
        return initAgent();
    }

    public AdAgent initAgent() {
        throw new UnsupportedOperationException();
    }

    /** Tells the unit that its bid won or lost. */
    public void sendNotice(BidNotice notice) {
        notice.complete();
    }

    /** Drops the bid and its agent. */
    public void disposeComponents() {
        bidResponse = null;
        agent = null;
    }

    public void onRequestFailed(String message, int code, int delayMillis) {
        Log.w("CAS.AI", "Bid [" + placementId + "] failed: " + message);
        bidResponse = null;
        finish();
    }

    public void onRequestNotReady(String message) {
        onRequestFailed(message, 1, -1);
    }

    /** The unit's bid is in: it takes part in the group's auction. */
    public void onBid(BidResponse response) {
        bidResponse = response;
        finish();
    }

    /** An OpenRTB bid response: the first bid of the first seat, with markup, is the unit's bid. */
    @Override
    public void onHttpResponse(int code, String body) {
        if (code == 204) {
            onRequestFailed("No bid", 3, -1);
            return;
        }
        BidResponse response;
        try {
            JSONObject bid = new JSONObject(body).getJSONArray("seatbid").getJSONObject(0)
                    .getJSONArray("bid").getJSONObject(0);
            response = new BidResponse(bid.getDouble("price"), bid.getString("adm"));
        } catch (Exception e) {
            onRequestFailed("Invalid bid response (" + code + "): " + e.getMessage(), 0, -1);
            return;
        }
        onBid(response);
    }

    @Override
    public void onHttpFailure(Throwable error) {
        onRequestFailed(error.toString(), 2, -1);
    }

    private void finish() {
        if (manager != null) manager.onBidFinished(this);
    }
}
