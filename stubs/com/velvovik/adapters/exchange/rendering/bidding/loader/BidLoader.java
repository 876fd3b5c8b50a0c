// Stand-in for the exchange ad SDK's bid loader (its source is not in the build): keeps an ad unit's bid requester, and reads the bid server's answer into a BidResponse for its listener.
package com.velvovik.adapters.exchange.rendering.bidding.loader;

import com.velvovik.adapters.exchange.api.exceptions.AdException;
import com.velvovik.adapters.exchange.configuration.AdUnitConfig;
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse;
import com.velvovik.adapters.exchange.rendering.networking.BaseNetworkTask;
import com.velvovik.adapters.exchange.rendering.networking.modelcontrollers.BidRequester;

import java.util.concurrent.atomic.AtomicBoolean;

public class BidLoader {
    /** Hears the ad unit's bid, or why there is none. */
    public interface Listener {
        void onFetchCompleted(BidResponse response);

        void onError(AdException error);
    }

    private final AdUnitConfig config;
    public Listener listener;
    public final AtomicBoolean currentlyLoading = new AtomicBoolean();
    public BidRequester bidRequester;
    public final BaseNetworkTask.ResponseHandler responseHandler = new BaseNetworkTask.ResponseHandler() {
        @Override
        public void onResponse(int code, String body) {
            currentlyLoading.set(false);
            if (listener == null) return;
            if (code != 200) {
                listener.onError(new AdException("No bid", "The bid server answered " + code));
                return;
            }
            BidResponse response;
            try {
                response = new BidResponse(body, config);
            } catch (Exception e) {
                listener.onError(new AdException("Invalid bid response", String.valueOf(e.getMessage())));
                return;
            }
            if (response.getWinningBid() == null) listener.onError(new AdException("No bid", "The answer has no bid"));
            else listener.onFetchCompleted(response);
        }

        @Override
        public void onError(String message) {
            currentlyLoading.set(false);
            if (listener != null) listener.onError(new AdException("Bid request failed", message));
        }
    };

    public BidLoader(AdUnitConfig config, Listener listener) {
        this.config = config;
        this.listener = listener;
    }
}
