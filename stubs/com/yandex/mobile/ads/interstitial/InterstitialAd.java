// Stand-in for the Yandex Mobile Ads SDK's interstitial ad; not served here. show puts it over the activity as plain text until the user closes it.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.common.MobileAds;

public class InterstitialAd {
    public final String adUnitId;
    private InterstitialAdEventListener listener;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) { this.listener = listener; }

    public void show(Activity activity) {
        MobileAds.showFullscreen(activity, "Yandex interstitial " + adUnitId, () -> listener.onAdDismissed());
        listener.onAdShown();
        listener.onAdImpression(null);
    }
}
