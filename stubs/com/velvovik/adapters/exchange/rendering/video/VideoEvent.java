// Stand-in for the exchange ad SDK's video events (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.video;

public enum VideoEvent {
    AD_START, AD_FIRSTQUARTILE, AD_MIDPOINT, AD_THIRDQUARTILE, AD_COMPLETE, AD_PAUSE, AD_RESUME, AD_SKIP,
    AD_FULLSCREEN, AD_EXITFULLSCREEN, AD_IMPRESSION, AD_CLICK
}
