// Stand-in for ironSource's Yandex interstitial adapter (the ironSource SDK is not served here): its deferred load.
package com.ironsource.adapters.yandex.interstitial;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

public final class b_2 {
    private b_2() {
    }

    public static void c(InterstitialAdLoader ad, AdRequestConfiguration request) {
        ad.loadAd(request);
    }
}
