/*
 * Wraps a Vungle banner as a view ad agent. requestAd moves to the main thread, where
 * onRequestMainThread picks a size from sizeId, builds the f1_2 view with this agent as its v_2
 * listener and starts loading it with the optional bid response. The SDK's load, impression, click
 * and failure events are turned into the base agent's callbacks. disposeAd hands the view to
 * destroyMainThread, and onDestroyMainThread clears its listener and finishes it.
 */
package com.velvovik.adapters.vungle

import adaptersupport.ErrorReporter
import android.view.View
import com.velvovik.mediation.ViewAdAgent
import com.vungle.ads.U0_2
import com.vungle.ads.f1_2
import com.vungle.ads.h1_2
import com.vungle.ads.v_2
import com.vungle.ads.z_2

internal class VungleBannerAd(
    id: String,
    private val bidResponse: String?
) : ViewAdAgent(id), v_2 {
    init {
        // Enabled in the constructor, so it is already in effect before requestAd runs; revenue is
        // reported later from onAdImpression.
        setWaitForPayments(true)
    }

    private var banner: f1_2? = null

    override fun disposeAd() {
        super.disposeAd()
        // The current view, which may be null, is passed on before the field is cleared, so
        // getView returns null afterwards.
        destroyMainThread(banner)
        banner = null
    }

    override fun getView(): View? = banner

    override fun onRequestMainThread() {
        // Size id 1 is the leaderboard, 2 is the medium rectangle
        val bannerSize = when (sizeId) {
            1 -> U0_2.BANNER_LEADERBOARD
            2 -> U0_2.MREC
            else -> U0_2.BANNER
        }
        val view = f1_2(context, placementId, bannerSize)
        view.adListener = this
        view.layoutParams = createLayoutParams()
        // bidResponse may be null and is passed to load unchanged.
        view.load(bidResponse)
        banner = view
    }

    override fun onDestroyMainThread(target: Any) {
        // Targets that are not f1_2 are ignored; the listener is cleared before finishAd so later
        // SDK events do not reach this agent.
        if (target is f1_2) {
            target.adListener = null
            target.finishAd()
        }
    }

    override fun onAdStart(baseAd: z_2) {
        // Not used
    }

    override fun onAdEnd(baseAd: z_2) {
        // Not used
    }

    override fun onAdImpression(baseAd: z_2) {
        onAdRevenuePaid()
    }

    override fun onAdClicked(baseAd: z_2) {
        onAdClicked()
    }

    override fun onAdLeftApplication(baseAd: z_2) {
        // Not used
    }

    override fun onAdLoaded(baseAd: z_2) {
        // The creative id is recorded before onAdLoaded notifies the mediation.
        setCreativeIdentifier(baseAd.getCreativeId())
        onAdLoaded()
    }

    override fun onAdFailedToLoad(baseAd: z_2, adError: h1_2) {
        ErrorReporter.report(this, adError)
    }

    override fun onAdFailedToPlay(baseAd: z_2, adError: h1_2) {
        // On a banner, a play failure is reported the same way as a load failure.
        onAdFailedToLoad(baseAd, adError)
    }

    override fun requestAd() {
        requestMainThread()
    }
}
