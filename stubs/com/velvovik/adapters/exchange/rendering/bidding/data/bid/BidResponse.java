// Stand-in for the exchange ad SDK's bid response (its source is not in the build): the OpenRTB answer's bids, of which the highest wins.
package com.velvovik.adapters.exchange.rendering.bidding.data.bid;

import com.velvovik.adapters.exchange.configuration.AdUnitConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BidResponse {
    public static final class Bid {
        /** CPM, USD. */
        public final double price;
        public final String adm;
        /** In dp; 0 when the bid does not say. */
        public final int width;
        public final int height;

        Bid(JSONObject bid) {
            price = bid.optDouble("price", 0);
            adm = bid.optString("adm", null);
            width = bid.optInt("w");
            height = bid.optInt("h");
        }
    }

    public final AdUnitConfig configuration;
    private Bid winningBid;

    public BidResponse(String json, AdUnitConfig configuration) throws JSONException {
        this.configuration = configuration;
        JSONArray seats = new JSONObject(json).optJSONArray("seatbid");
        for (int i = 0; seats != null && i < seats.length(); i++) {
            JSONArray bids = seats.getJSONObject(i).getJSONArray("bid");
            for (int j = 0; j < bids.length(); j++) {
                Bid bid = new Bid(bids.getJSONObject(j));
                if (winningBid == null || bid.price > winningBid.price) winningBid = bid;
            }
        }
    }

    /** The highest bid, or null with none. */
    public Bid getWinningBid() {
        return winningBid;
    }
}
