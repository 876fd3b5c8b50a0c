// Stand-in for ironSource's Yandex rewardedvideo adapter (the ironSource SDK is not served here): its deferred load.
package com.ironsource.adapters.yandex.rewardedvideo;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

public final class b_2 {
    private b_2() {
    }

    public static void c(RewardedAdLoader ad, AdRequestConfiguration request) {
        ad.loadAd(request);
    }
}
