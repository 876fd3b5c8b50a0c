// Stand-in for the exchange ad SDK's request parameters (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.networking;

public class GetUrlParams {
    public String url;
    /** The request's body. */
    public String queryParams;
    public String requestType;
    public String userAgent;
    public String name;
}
