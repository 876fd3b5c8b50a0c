// Stand-in for the exchange ad SDK's holder of an MRAID method's view (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.mraid.methods;

public class MraidMethodHolder {
    public Object view;
}
