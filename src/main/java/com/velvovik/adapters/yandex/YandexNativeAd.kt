/*
 * Loads a Yandex native ad and exposes its rendered view. requestAd moves to the main thread,
 * where a new NativeAdLoader loads an image-loading request with this agent as its load listener.
 * On success, the ad gets this agent as its event listener, and a block posted through
 * ElementResolver builds a YandexNativeRenderer view, stores it with setView and only then calls
 * onAdLoaded. adView is the only state this class holds, and disposeAd clears it.
 */
package com.velvovik.adapters.yandex

import android.view.View
import com.velvovik.mediation.ViewAdAgent
import com.velvovik.sdk.base.ElementResolver
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration

internal class YandexNativeAd(
    placement: String
) : ViewAdAgent(placement), NativeAdLoadListener, NativeAdEventListener {
    init {
        // Revenue is reported later from onImpression through YandexAdUtils.reportImpression.
        setWaitForPayments(true)
    }

    private var adView: View? = null

    override fun getView(): View? = adView

    fun setView(view: View?) {
        adView = view
    }

    override fun onRequestMainThread() {
        val builder = NativeAdRequestConfiguration.Builder(placementId)
            .setShouldLoadImagesAutomatically(true)

        // The loader is held only in this local, and a new one is created on each request.
        val loader = NativeAdLoader(context)
        loader.setNativeAdLoadListener(this)
        loader.loadAd(builder.build())
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        YandexAdUtils.reportLoadError(this, error)
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        // Set before the block is posted, so impression events already reach this agent.
        nativeAd.setNativeAdEventListener(this)

        // context is captured now and used inside the posted block.
        val adContext = context
        ElementResolver.post(10) {
            val renderer = YandexNativeRenderer()
            renderer.nativeAd = nativeAd
            // The view is set before onAdLoaded, so getView returns it when listeners are
            // notified.
            setView(renderer.createView(adContext))
            onAdLoaded()
        }
    }

    override fun onImpression(impressionData: ImpressionData?) {
        YandexAdUtils.reportImpression(this, impressionData)
    }

    override fun onLeftApplication() {
        // Not used
    }

    override fun onReturnedToApplication() {
        // Not used
    }

    override fun disposeAd() {
        super.disposeAd()
        // Only the view reference is dropped; this class does not keep the renderer created in
        // onAdLoaded.
        setView(null)
    }
}
