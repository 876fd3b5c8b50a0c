// Stand-in for the exchange ad SDK's bid response processor (its source is not in the build): renders the winning bid's markup through the callback.
package com.velvovik.adapters.exchange.rendering.networking;

import com.velvovik.adapters.exchange.api.rendering.RenderCallback;
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse;

public class ResponseProcessor {
    public void process(BidResponse response, RenderCallback callback) {
        BidResponse.Bid bid = response.getWinningBid();
        if (bid == null || bid.adm == null) callback.onError("No bid to render");
        else callback.onRendered(bid.adm);
    }
}
