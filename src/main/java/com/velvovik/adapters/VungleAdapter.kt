package com.velvovik.adapters

import ads.AdFormat
import ads.AdType
import com.velvovik.adapters.vungle.VungleBannerAd
import com.velvovik.adapters.vungle.VungleBiddingRequest
import com.velvovik.adapters.vungle.VungleInterstitialAd
import com.velvovik.adapters.vungle.VungleRewardedAd
import com.velvovik.internal.mediation.AgentNetworkInfo
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.bidding.BiddingUnit
import com.vungle.ads.VungleAds

/**
 * The mediation's Vungle adapter, found by name through SdkHelper. Its settings give the app id,
 * a placement for each ad type (banner, interstitial, rewarded) and, under "bidding", the
 * placements that bid, with the publisher id and endpoint of the bid request.
 */
class VungleAdapter : MediationAdapter("Vungle") {

    override fun getAdapterVersion() = "7.4.0.1"

    override fun isEarlyInit() = true

    override fun initialize() {
        // Listeners are notified only from Vungle's init callback.
        VungleAds.init(ServiceLocator.appContext, settings.optString("appId")) {
            initCode = 0
            notifyListeners()
        }
    }

    override fun initAgent(type: AdType, size: Any?): AdAgent? {
        // The key is the type's lowercase name, e.g. "interstitial". A missing or empty placement
        // gives no agent.
        val id = settings.optString(type.name.lowercase()).ifEmpty { return null }
        return when (type) {
            AdType.Banner -> VungleBannerAd(id, null).apply {
                // Size id 1 is the leaderboard, 2 is the medium rectangle
                val height = (size as? AdFormat)?.height ?: 50
                // An unknown size counts as 50 high, giving 0. For example, 100 gives 1 and 250
                // gives 2.
                sizeId = if (height >= 250) 2 else if (height >= 90) 1 else 0
            }
            AdType.Interstitial -> VungleInterstitialAd(id, null)
            AdType.Rewarded -> VungleRewardedAd(id, null)
        }
    }

    override fun initBidding(type: AdType, size: Any?): BiddingUnit? {
        // Bidding placements are kept apart from initAgent's placements. Without "bidding", no
        // type bids.
        val bidding = settings.optJSONObject("bidding") ?: return null
        val id = bidding.optString(type.name.lowercase()).ifEmpty { return null }
        // appId comes from the top level; the publisher id and endpoint come from "bidding", and
        // missing ones are empty.
        return VungleBiddingRequest(
            type.toFlag(), AgentNetworkInfo(networkName, "VungleAdapter"), id,
            settings.optString("appId"), bidding.optString("publisherId"), bidding.optString("endpoint")
        )
    }
}
