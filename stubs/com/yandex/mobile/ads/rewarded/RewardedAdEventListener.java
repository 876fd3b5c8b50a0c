// Stand-in for the Yandex Mobile Ads SDK's rewarded event listener; not served here.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

public interface RewardedAdEventListener {
    void onAdShown();

    void onAdFailedToShow(AdError error);

    void onAdDismissed();

    void onAdImpression(ImpressionData data);

    void onRewarded(Reward reward);
}
