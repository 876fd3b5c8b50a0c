// Stand-in for the exchange ad SDK's tracked ad events (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.models;

public enum AdEvent {
    IMPRESSION,
    CLICK
}
