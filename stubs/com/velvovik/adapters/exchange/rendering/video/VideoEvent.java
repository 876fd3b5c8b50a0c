// Stand-in for the exchange ad SDK's video events (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.video;

public enum VideoEvent {
    AD_IMPRESSION
}
