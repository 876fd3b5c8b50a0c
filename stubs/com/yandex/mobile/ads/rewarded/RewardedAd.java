// Stand-in for the Yandex Mobile Ads SDK's rewarded ad; not served here. show puts it over the activity as plain text; closing it after it shows earns the reward.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

import com.yandex.mobile.ads.common.MobileAds;

public class RewardedAd {
    public final String adUnitId;
    private RewardedAdEventListener listener;

    public RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(RewardedAdEventListener listener) { this.listener = listener; }

    public void show(Activity activity) {
        MobileAds.showFullscreen(activity, "Yandex rewarded " + adUnitId, () -> {
            // Any close earns the reward here; the real SDK rewards only a completed view.
            listener.onRewarded(new Reward());
            listener.onAdDismissed();
        });
        listener.onAdShown();
        listener.onAdImpression(null);
    }
}
