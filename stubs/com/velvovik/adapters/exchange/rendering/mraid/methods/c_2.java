// Stand-in for the exchange SDK's MRAID callback (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.mraid.methods;

public interface c_2 {
    void a();
}
