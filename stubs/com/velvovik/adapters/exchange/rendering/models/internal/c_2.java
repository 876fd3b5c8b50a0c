// Stand-in for the exchange SDK's MRAID command (its source is not in the build): b is its url.
package com.velvovik.adapters.exchange.rendering.models.internal;

public class c_2 {
    public final String b;

    public c_2(String b) {
        this.b = b;
    }
}
