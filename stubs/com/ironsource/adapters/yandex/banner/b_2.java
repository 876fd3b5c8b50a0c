// Stand-in for ironSource's Yandex banner adapter (the ironSource SDK is not served here): its deferred load.
package com.ironsource.adapters.yandex.banner;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class b_2 {
    private b_2() {
    }

    public static void c(BannerAdView ad, AdRequest request) {
        ad.loadAd(request);
    }
}
