package com.velvovik.adapters

import ads.AdFormat
import ads.AdType
import com.mbridge.msdk.MBridgeSDK
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBridgeIds
import com.velvovik.adapters.mintegral.MintegralBidAd
import com.velvovik.internal.mediation.AgentNetworkInfo
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.bidding.BiddingUnit

/**
 * The mediation's Mintegral adapter, found by name through SdkHelper. Mintegral bids on the
 * device: its settings give the app id and key and, for each ad type that bids, the unit's
 * placementId and unitId.
 */
class MintegralAdapter : MediationAdapter("Mintegral") {

    override fun getAdapterVersion() = "16.8.11.0"

    override fun isEarlyInit() = true

    override fun initialize() {
        // Listeners are notified only from Mintegral's own init callback.
        MBridgeSDK.init(settings.optString("appId"), settings.optString("appKey"), ServiceLocator.appContext) {
            initCode = 0
            notifyListeners()
        }
    }

    override fun initBidding(type: AdType, size: Any?): BiddingUnit? {
        // With no JSON object under the type's lowercase name, that type does not bid.
        val unit = settings.optJSONObject(type.name.lowercase()) ?: return null
        // Missing ids become empty strings, as optString returns.
        val ids = MBridgeIds(unit.optString("placementId"), unit.optString("unitId"))
        // The banner size is set only when size is an AdFormat; otherwise it is null.
        val bannerSize = (size as? AdFormat)?.let { BannerSize(it.width, it.height) }
        return MintegralBidAd(type.toFlag(), AgentNetworkInfo(networkName, "MintegralAdapter"), ids, bannerSize)
    }
}
