// Stand-in for the exchange ad SDK's close-button helper (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.views.interstitial;

public class InterstitialCloseHelper {
    public Object interstitialView;
}
