// Stand-in for the Yandex Mobile Ads SDK's native loader; not served here. The load answers on the main thread.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration request) {
        NativeAdLoadListener target = listener;
        MobileAds.post(() -> {
            AdRequestError error = MobileAds.loadError();
            if (error != null) target.onAdFailedToLoad(error);
            else target.onAdLoaded(new NativeAd(request.adUnitId));
        });
    }
}
