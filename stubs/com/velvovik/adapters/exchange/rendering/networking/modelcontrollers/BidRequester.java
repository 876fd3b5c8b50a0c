// Stand-in for the exchange ad SDK's bid requester (its source is not in the build): what a bid request is built and sent with.
package com.velvovik.adapters.exchange.rendering.networking.modelcontrollers;

import com.velvovik.adapters.exchange.LogUtil;
import com.velvovik.adapters.exchange.configuration.AdUnitConfig;
import com.velvovik.adapters.exchange.rendering.networking.BaseNetworkTask;
import com.velvovik.adapters.exchange.rendering.sdk.UrlBuilder;

public class BidRequester {
    public String requestName;
    public AdUnitConfig adConfiguration;
    public UrlBuilder urlBuilder;
    public BaseNetworkTask.ResponseHandler responseHandler;
    public BaseNetworkTask networkTask;

    /** Logs the detail and tells the handler the message. */
    public void sendError(String message, String detail) {
        LogUtil.error("BidRequester", detail);
        if (responseHandler != null) responseHandler.onError(message);
    }
}
