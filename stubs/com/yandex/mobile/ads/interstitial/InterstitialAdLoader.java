// Stand-in for the Yandex Mobile Ads SDK's interstitial loader; not served here. A load answers on the main thread with a plain ad for the unit.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) { this.listener = listener; }

    public void loadAd(AdRequestConfiguration configuration) {
        MobileAds.post(() -> {
            AdRequestError error = MobileAds.loadError();
            if (error != null) listener.onAdFailedToLoad(error);
            else listener.onAdLoaded(new InterstitialAd(configuration.adUnitId));
        });
    }
}
