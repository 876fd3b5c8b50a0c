/*
 * Shows a banner in one of two modes chosen by the constructor: mode 0 renders an exchange bid
 * response into a BannerView, and mode 1 loads an MBridge banner from a bid token. source and
 * options hold each mode's inputs as Any and are cast back by mode in onRequestMainThread, getView
 * and disposeAd. requestAd defers view building to onRequestMainThread, MBridge load callbacks
 * then report success or failure, and disposeAd tears down the view for the active mode.
 */
package com.velvovik.adapters.exchange.bridge

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import com.velvovik.mediation.ViewAdAgent
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

class MBridgeBannerAd : ViewAdAgent, BannerAdListener,
    com.velvovik.adapters.exchange.api.rendering.BannerView.Listener {

    /**
     * Set to 0 by the bid-response constructor and to 1 by the MBridge constructor, and fixed from
     * then on.
     */
    val mode: Int
    val source: Any?
    val options: Any?
    var adView: ViewGroup? = null

    constructor(id: String, bid: com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse?, config: com.velvovik.adapters.exchange.configuration.AdUnitConfig?) : super(id) {
        mode = 0
        source = bid
        options = config
    }

    /**
     * Only this mode calls setWaitForPayments(true).
     */
    constructor(ids: MBridgeIds, bannerSize: BannerSize) : super(ids.unitId) {
        mode = 1
        source = ids
        options = bannerSize
        setWaitForPayments(true)
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun getView(): View? {
        return when (mode) {
            0 -> adView as com.velvovik.adapters.exchange.api.rendering.BannerView?
            else -> adView as MBBannerView?
        }
    }

    override fun onLoadSuccessed(ids: MBridgeIds) {
        // The creative id is read from the MBBannerView before onAdLoaded is reported.
        val adView = adView as MBBannerView?
        setCreativeIdentifier(adView?.creativeIdWithUnitId)
        onAdLoaded()
    }

    override fun onLoadFailed(ids: MBridgeIds, errorString: String) {
        // The pair from c_2.b supplies the error code as its first element and the message as its
        // second.
        val pair = com.bumptech.glide.c_2.b(errorString)
        onAdFailedToLoad(pair.second as String, (pair.first as Number).toInt())
    }

    override fun onLeaveApp(ids: MBridgeIds?) {}
    /**
     * The refresh timer pauses while the banner's full-screen view is open and resumes in
     * closeFullScreen.
     */
    override fun showFullScreen(ids: MBridgeIds?) {
        setRefreshTimerPause(true)
    }

    override fun onCloseBanner(ids: MBridgeIds?) {}
    override fun closeFullScreen(ids: MBridgeIds?) {
        setRefreshTimerPause(false)
    }

    override fun onRequestMainThread() {
        when (mode) {
            0 -> {
                val context = getContext()
                val view = com.velvovik.adapters.exchange.api.rendering.BannerView(context)
                view.configuration = options as com.velvovik.adapters.exchange.configuration.AdUnitConfig?
                view.listener = this
                val source = source as com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse

                // Callback for the bid response
                val adInterface = com.velvovik.adapters.exchange.api.rendering.RenderCallback(view,
                    source,
                    context,
                    0)
                // Process the bid response into the banner view
                com.velvovik.adapters.exchange.rendering.networking.ResponseProcessor().process(source,
                    adInterface)
                adView = view
                val winningBid = source.getWinningBid()
                // Without a winning bid, or with a non-positive width or height, the view gets
                // createLayoutParams; otherwise its size comes from c_2.i applied to the bid's
                // width and height.
                if (winningBid == null || winningBid.width <= 0 || winningBid.height <= 0) {
                    view.layoutParams = createLayoutParams()
                    return
                }
                val viewLayoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
                    com.bumptech.glide.c_2.i(context, winningBid.width),
                    com.bumptech.glide.c_2.i(context, winningBid.height))
                view.layoutParams = viewLayoutParams
            }

            else -> {
                val context = getContext()
                val mbBannerView = MBBannerView(context)
                // The view starts hidden, and its refresh time of 0 and no close button are set
                // before the listener and the load.
                mbBannerView.visibility = View.GONE
                val bannerSize = options as BannerSize
                val ids = source as MBridgeIds
                mbBannerView.init(bannerSize, ids.placementId, ids.unitId)
                mbBannerView.setRefreshTime(0)
                mbBannerView.setAllowShowCloseBtn(false)
                mbBannerView.setBannerAdListener(this)
                val dm: DisplayMetrics = context.resources.displayMetrics
                // The banner size is multiplied by density and truncated: 320x50 at density 2.75
                // gives 880x137 pixels.
                val width: Int = (bannerSize.width * dm.density).toInt()
                val height: Int = (bannerSize.height * dm.density).toInt()
                mbBannerView.layoutParams = ViewGroup.LayoutParams(width, height)
                adView = mbBannerView
                // Loading starts only after the listener, layout and adView are set, so callbacks
                // find adView assigned.
                mbBannerView.loadFromBid(ids.bidToken)
            }
        }
    }

    override fun disposeAd() {
        when (mode) {
            0 -> {
                super.disposeAd()
                // Mode 0 only detaches config and listener from the BannerView; mode 1 instead
                // hands its MBBannerView to destroyMainThread.
                val adView = adView as com.velvovik.adapters.exchange.api.rendering.BannerView?
                adView?.configuration = null
                adView?.listener = null
                this.adView = null
            }

            else -> {
                super.disposeAd()
                destroyMainThread(adView as MBBannerView?)
                adView = null
            }
        }
    }

    override fun onDestroyMainThread(target: Any) {
        when (mode) {
            1 -> {
                super.onDestroyMainThread(target)
                // Only an MBBannerView target is released; any other target gets the base handling
                // alone.
                if (target is MBBannerView) {
                    target.release()
                }
            }

            else -> super.onDestroyMainThread(target)
        }
    }
}
