package com.velvovik.adapters

import ads.AdType
import com.velvovik.adapters.exchange.bridge.ExchangeBiddingAd
import com.velvovik.internal.mediation.AgentNetworkInfo
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.bidding.BiddingUnit
import sdkstate.SdkState

/**
 * The mediation's adapter of its own ad exchange, found by name through SdkHelper. The exchange
 * bids over OpenRTB: its settings give the ad unit that bids for each ad type.
 */
class CASExchangeAdapter : MediationAdapter("CASExchange") {

    override fun getAdapterVersion() = "3.9.1"

    override fun isEarlyInit() = true

    override fun initialize() {
        // The exchange has no SDK to start, so init is reported at once with code 0.
        SdkState.initialized = true
        initCode = 0
        notifyListeners()
    }

    override fun initBidding(type: AdType, size: Any?): BiddingUnit? {
        // The settings key is the type's lowercase name, e.g. "banner". A missing or empty unit
        // means no bidder.
        val id = settings.optString(type.name.lowercase()).ifEmpty { return null }
        return ExchangeBiddingAd(id, type.toFlag(), AgentNetworkInfo(networkName, "CASExchangeAdapter"))
    }
}
