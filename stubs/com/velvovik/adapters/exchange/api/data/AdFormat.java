// Stand-in for the exchange ad SDK's ad formats (its source is not in the build).
package com.velvovik.adapters.exchange.api.data;

public enum AdFormat {
    BANNER, INTERSTITIAL, VAST
}
