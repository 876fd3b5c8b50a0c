// Stand-in for the Yandex Mobile Ads SDK's interstitial ad loader; not served here. A load answers on the main thread, failing with the SDK's load error.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

public class InterstitialAdLoader {
    public interface Listener {
        void onAdLoaded();

        void onAdFailedToLoad(AdRequestError error);
    }

    public Listener listener;

    public void loadAd(AdRequestConfiguration configuration) {
        MobileAds.post(() -> {
            if (listener == null) return;
            AdRequestError error = MobileAds.loadError();
            if (error != null) listener.onAdFailedToLoad(error);
            else listener.onAdLoaded();
        });
    }
}
