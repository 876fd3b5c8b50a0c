/*
 * Loads a Vungle native ad and turns it into a view through VungleNativeRenderer. requestAd builds
 * a d0_2 on the found activity and stores it in nativeAd. onAdLoaded accepts the callback only for
 * that stored ad and posts a block through ElementResolver, which copies the ad's texts into a
 * renderer, creates the view and reports the load. disposeAd clears nativeAd, renderer and
 * nativeView; the posted block rechecks nativeAd, so a disposed or replaced request cannot publish
 * a view.
 */
package com.velvovik.adapters.vungle

import adaptersupport.ErrorReporter
import android.view.View
import com.velvovik.mediation.ViewAdAgent
import com.velvovik.sdk.base.ElementResolver
import com.vungle.ads.d0_2
import com.vungle.ads.g0_2
import com.vungle.ads.h1_2
import com.vungle.ads.z_2

internal class VungleNativeAd(
    id: String,
    private val bidResponse: String?
) : ViewAdAgent(id), g0_2 {

    var nativeAd: d0_2? = null

    var nativeView: View? = null

    var renderer: VungleNativeRenderer? = null

    override fun getView(): View? = nativeView

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        // After the base handling, renderer targets also release their ad.
        if (target is VungleNativeRenderer) {
            target.releaseAd()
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
        // Callbacks from an ad that is no longer the stored request are ignored, for example after
        // a new requestAd or after disposeAd.
        if (nativeAd != baseAd) return
        setCreativeIdentifier(baseAd.getCreativeId())
        ElementResolver.post(10) {
            // The ad may have been replaced or disposed while the block waited.
            if (nativeAd != baseAd) return@post
            // An existing renderer is reused, so a second load overwrites its fields instead of
            // building a new one.
            val adapter = renderer ?: VungleNativeRenderer()
            adapter.nativeAd = nativeAd
            // The renderer binds the ad's texts into the layout; the icon is set by the SDK.
            val ad = baseAd as d0_2
            // Empty strings become null; for example, an empty title reaches the renderer as a
            // missing title.
            adapter.title = ad.adTitle.ifEmpty { null }
            adapter.body = ad.adBodyText.ifEmpty { null }
            adapter.callToAction = ad.adCallToActionText.ifEmpty { null }
            adapter.sponsoredText = ad.adSponsoredText.ifEmpty { null }
            nativeView = adapter.createView(context)
            renderer = adapter
            onNativeAdLoaded(adapter)
        }
    }

    override fun onAdFailedToLoad(baseAd: z_2, adError: h1_2) {
        ErrorReporter.report(this, adError)
    }

    override fun onAdFailedToPlay(baseAd: z_2, adError: h1_2) {
        onAdFailedToLoad(baseAd, adError)
    }

    override fun requestAd() {
        val ad = d0_2(findActivity(), placementId)
        ad.adListener = this
        ad.adOptionsPosition = 1
        ad.load(bidResponse)
        // onAdLoaded compares incoming callbacks against this reference.
        nativeAd = ad
    }

    override fun isAdCached(): Boolean {
        // Returns true only after the posted load block has created a renderer.
        return super.isAdCached() && renderer != null
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(renderer)
        renderer = null
        nativeAd = null
        nativeView = null
    }
}
