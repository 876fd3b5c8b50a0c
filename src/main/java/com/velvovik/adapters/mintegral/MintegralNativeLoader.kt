/*
 * Loads one Mintegral native ad from a bid token and exposes it as a view. requestAd reaches
 * onRequestMainThread, which creates a bid native handler and starts bidLoad with the token that
 * MintegralBidAd stored. onAdLoaded wraps the first campaign in a MintegralNativeAd, builds its
 * view and then reports the load. disposeAd tears this down through destroyMainThread and
 * onDestroyMainThread, which calls release on the native ad.
 */
package com.velvovik.adapters.mintegral

import android.view.View
import com.velvovik.mediation.ViewAdAgent
import com.velvovik.sdk.base.ElementResolver as SdkExecutor
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.NativeListener
import com.mbridge.msdk.out.OnMBMediaViewListener

internal class MintegralNativeLoader(private val ids: MBridgeIds) : ViewAdAgent(ids.unitId),
    NativeListener.NativeAdListener, OnMBMediaViewListener {

    /**
     * Once the native ad is built it shares this handler and releases it itself.
     */
    private var bidHandler: MBBidNativeHandler? = null
    private var view: View? = null
    private var nativeAd: MintegralNativeAd? = null

    init {
        setWaitForPayments(true)
    }

    override fun disposeAd() {
        super.disposeAd()
        // The native ad is released through destroyMainThread, which reaches onDestroyMainThread
        // below and releases the bid handler; without a built ad the handler is released here.
        if (nativeAd == null) bidHandler?.run { bidRelease(); setAdListener(null) }
        destroyMainThread(nativeAd)
        nativeAd = null
        view = null
    }

    /**
     * This is null until the view is built in onAdLoaded, and null again after disposeAd.
     */
    override fun getView(): View? = view

    override fun onRequestMainThread() {
        val properties = MBBidNativeHandler.getNativeProperties(ids.placementId, ids.unitId).apply {
            // Only one ad is requested, and onAdLoaded uses only the first campaign.
            put("ad_num", 1)
            put("videoSupport", true)
        }
        val adHandler = MBBidNativeHandler(properties, context.applicationContext)
        adHandler.setAdListener(this)
        adHandler.bidLoad(ids.bidToken)
        bidHandler = adHandler
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onAdLoaded(list: List<out Campaign>?, type: Int) {
        if (list.isNullOrEmpty()) {
            // An empty or null list is a failed load with code 3, the same code MintegralBidAd
            // uses for a failed bid.
            onAdFailedToLoad(3)
            return
        }
        setCreativeIdentifier(bidHandler?.creativeIdWithUnitId)

        // The native ad and its view are built in a task posted to the main thread, and onAdLoaded
        // is reported only after view is set, so getView is not null when the load is reported.
        SdkExecutor.postOnMain(10) {
            nativeAd = MintegralNativeAd(list[0], bidHandler, this).also {
                it.bindTo(this)
                view = it.createView(context, IntArray(0))
            }
            onAdLoaded()
        }
    }

    override fun onAdFramesLoaded(list: MutableList<Frame>?) {
    }

    override fun onAdLoadError(errorText: String?) {
        val error = com.bumptech.glide.c_2.b(errorText)
        onAdFailedToLoad(error.second as String, (error.first as Number).toInt())
    }

    override fun onEnterFullscreen() {
        // Empty
    }

    override fun onExitFullscreen() {
        // Empty
    }

    override fun onStartRedirection(campaign: Campaign?, url: String?) {
        // Empty
    }

    override fun onFinishRedirection(campaign: Campaign?, url: String?) {
        // Empty
    }

    override fun onRedirectionFailed(campaign: Campaign?, url: String?) {
        // Empty
    }

    override fun onVideoStart() {
        // Empty
    }

    override fun onVideoAdClicked(campaign: Campaign?) {
        // Empty
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        // Releasing the native ad also releases the bid handler it shares with this loader.
        if (target is MintegralNativeAd) {
            target.release()
        }
    }
}
