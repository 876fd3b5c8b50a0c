/*
 * Rewarded variant of VungleInterstitialAd. It loads an r0_2 instead, sets a non-empty userID on
 * it, and reports onAdCompleted when the t0_2 reward callback fires; showing, caching and the
 * other callbacks are inherited.
 */
package com.velvovik.adapters.vungle

import com.vungle.ads.r0_2
import com.vungle.ads.t0_2
import com.vungle.ads.z_2

internal class VungleRewardedAd(
    id: String,
    bidResponse: String?
) : VungleInterstitialAd(id, bidResponse), t0_2 {

    override fun requestAd() {
        val interstitial = r0_2(context.applicationContext, placementId)
        interstitial.adListener = this
        // An empty userID is not set.
        if (userID.isNotEmpty()) {
            interstitial.userId = userID
        }
        interstitial.load(bidResponse)
        this@VungleRewardedAd.interstitial = interstitial
    }

    override fun onAdRewarded(baseAd: z_2) {
        onAdCompleted()
    }
}
