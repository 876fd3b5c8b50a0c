/*
 * Runs the bidding step for one Mintegral ad unit and then builds the agent that shows the winning
 * ad. requestBid starts a BidManager with this class as its listener. onSuccessed stores the
 * response, copies its token into the shared MBridgeIds and its price into the auction, and
 * createAd hands those ids to a banner, native or fullscreen agent. handleNotice later sends a
 * single win or loss notice through the stored response. The bidActive flag, the stored context
 * and the stored response tie these calls together, so requestBid must run before any notice is
 * handled.
 */
package com.velvovik.adapters.mintegral

import android.content.Context
import com.velvovik.adapters.exchange.bridge.MBridgeBannerAd
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.mediation.AdAgent
import v1.MediationInfo
import com.velvovik.mediation.bidding.BidAgent
import com.velvovik.mediation.bidding.BidNotice
import com.velvovik.sdk.base.ElementResolver as SdkExecutor
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBridgeIds
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.json.JSONObject

internal class MintegralBidAd(
    adType: Int,
    data: MediationInfo,
    private val ids: MBridgeIds,
    private val bannerSize: BannerSize?
) : BidAgent(ids.unitId, adType, data), BidListennning {

    private var context: Context? = null
    private var bidResponse: BidResponsed? = null
    private var bidActive = false

    override fun requestBid(request: BidRequest) {
        // Replaces any token left from an earlier bid, so an agent built before onSuccessed never
        // loads a previous bid; onSuccessed writes the new one.
        ids.bidToken = ""
        bidActive = true
        // The application context is kept because the win and loss notices are sent later, from
        // handleNotice, after this request has returned.
        context = request.context.applicationContext
        // A zero or negative floor is passed as null. Otherwise the floor is rounded to at most
        // two decimals with a '.' separator whatever the device locale, so 1.234 becomes "1.23"
        // and 2.0 becomes "2".
        val floor: String? = if (request.floorPrice() > 0.0) {
            val df = DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
            df.format(request.floorPrice())
        } else null
        // A banner size selects banner bid parameters that carry the width and height; without one
        // the plain placement and unit request is used.
        val manager = if (bannerSize != null) {
            BidManager(
                BannerBidRequestParams(
                    ids.placementId, ids.unitId, floor, bannerSize.width, bannerSize.height
                )
            )
        } else BidManager(ids.placementId, ids.unitId, floor)
        // The listener is set before bid() so that onSuccessed or onFailed reach this agent.
        manager.setBidListener(this)
        manager.bid()
    }

    override fun release() {
        super.release()
        bidResponse = null
    }

    override fun createAd(): AdAgent {
        // 1 - banner or native, 2 - interstitial, 4 - rewarded
        return when (adType) {
            // Each agent receives the same ids, whose bidToken onSuccessed filled, and loads from
            // that token. The second argument picks the Mintegral interstitial kind (0) or the
            // rewarded kind (1).
            1 -> if (bannerSize != null) MBridgeBannerAd(ids, bannerSize)
            else MintegralNativeLoader(ids)
            2 -> MintegralFullscreenAd(ids, 0)
            4 -> MintegralFullscreenAd(ids, 1)
            else -> throw NotImplementedError()
        }
    }

    override fun handleNotice(notice: BidNotice) {
        if (notice.isWin()) {
            // bidActive is set by requestBid and cleared by the first notice, so only one win
            // notice goes out per bid.
            if (!bidActive) {
                JSONObject().put("warning", "Notice already send")
            } else {
                bidActive = false
                (bidResponse?.sendWinNotice(context)
                    ?: JSONObject().put("error", "Bid is null"))
            }
            // complete() runs on every path, for a win and for a loss whether or not a loss notice
            // was needed.
            notice.complete()
            return
        }
        if (isLossNeeded()) {
            bidActive = false
            // Reason 2 is reported to Mintegral as a timeout
            val info = if (notice.reason == 2)
                BidLossCode.bidTimeOut()
            else BidLossCode.bidPriceNotHighest()
            bidResponse?.sendLossNotice(context, info)
            // After a loss the ad that was built for this bid is dropped.
            disposeAd()
        }
        notice.complete()
    }

    override fun isAdCached(): Boolean {
        // The bid response is required as well, so after release or a failed bid the ad never
        // counts as cached.
        return super.isAdCached() && bidResponse != null
    }

    override fun onSuccessed(response: BidResponsed?) {
        SdkExecutor.postToMainThread {
            bidResponse = response
            // A null response counts as a failed load with code 3. The agent loads from the bid's
            // token, and the bid's price goes to the auction.
            if (response == null) onAdFailedToLoad("Loaded empty bid", 3) else {
                ids.bidToken = response.bidToken
                // The price of the bid becomes this agent's CPM for the auction.
                setCpm(response.price)
                onAdLoaded()
            }
        }
    }

    override fun onFailed(reason: String?) {
        SdkExecutor.postToMainThread {
            // The old response is cleared, so isAdCached is false and a later notice sends nothing
            // through it.
            bidResponse = null
            onAdFailedToLoad(reason, 3)
        }
    }
}
