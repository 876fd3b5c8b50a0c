// Stand-in for the exchange ad SDK's request input (its source is not in the build): the bid request that the parameter builders fill.
package com.velvovik.adapters.exchange.rendering.networking.parameters;

import com.velvovik.adapters.exchange.rendering.models.openrtb.BidRequest;

public class RequestInput {
    public BidRequest bidRequest = new BidRequest();
}
