/*
 * Shows a Yandex BannerAdView through ViewAdAgent. requestAd moves to the main thread, where
 * onRequestMainThread destroys any previous view, creates a new one sized from size, sets this
 * agent as its listener and loads a request that carries the shared adapter parameters. Load
 * failures and impressions go through YandexAdUtils, and onAdLoaded rebuilds the layout before the
 * base notification. disposeAd hands the view to destroyMainThread, and onDestroyMainThread clears
 * its listener and destroys it.
 */
package com.velvovik.adapters.yandex

import android.view.View
import com.velvovik.mediation.ViewAdAgent
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

internal class YandexBannerAd(id: String) : ViewAdAgent(id),
    BannerAdEventListener {

    private var bannerView: BannerAdView? = null

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(bannerView)
        bannerView = null
    }

    override fun getView(): View? = bannerView

    override fun onRequestMainThread() {
        // A repeated request first tears down the old view; any failure there is only logged, so
        // the new load still proceeds.
        bannerView?.run {
            try {
                setBannerAdEventListener(null)
                destroy()
            } catch (e: Throwable) {
                warning("Destroy view: $e")
            }
        }
        // The field is cleared before construction, so a throw below leaves no old view in place.
        bannerView = null

        val adView = BannerAdView(context)
        adView.visibility = View.VISIBLE
        // The visibility is read back after being set; if the change did not take effect, the
        // request throws before the view is stored.
        if (adView.visibility != View.VISIBLE) {
            throw Error("Ad blocked by OS")
        }
        // The view is stored before loading, so getView and onAdLoaded can already see it.
        bannerView = adView
        adView.setAdUnitId(placementId)
        adView.setAdSize(
            BannerAdSize.inlineSize(context, size.width, size.height)
        )
        adView.setBannerAdEventListener(this)
        adView.layoutParams = createAdaptiveLayout()

        val builder = AdRequest.Builder()
        builder.setParameters(YandexAdUtils.createParameters())
        adView.loadAd(builder.build())
    }

    override fun onAdLoaded() {
        // Layout params are rebuilt once loading finishes, before the base onAdLoaded notifies
        // listeners.
        bannerView?.layoutParams = createAdaptiveLayout()
        super.onAdLoaded()
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is BannerAdView) {
            target.setBannerAdEventListener(null)
            target.destroy()
        }
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        YandexAdUtils.reportLoadError(this, error)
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
}
