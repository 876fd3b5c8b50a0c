/*
 * Binds a loaded d0_2 native ad into the mediation's NativeAdLayout. createIconView supplies a
 * sized, empty FrameLayout and createMediaView supplies a ClickOverlayView. registerView hands the
 * layout's views to the ad for interaction, and releaseAd unregisters the ad and drops it.
 * VungleNativeAd sets nativeAd before the view is created.
 */
package com.velvovik.adapters.vungle

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import overlay.ClickOverlayView
import com.velvovik.mediation.NativeAdAgent
import com.velvovik.sdk.nativead.NativeAdLayout
import com.vungle.ads.d0_2
import utils.DimensionUtils

internal class VungleNativeRenderer : NativeAdAgent() {

    var nativeAd: d0_2? = null

    override fun createIconView(context: Context): View {
        // Produces a 20 dp square; at a density of 2.0 this is 40 px, rounded by DimensionUtils.
        val imageSize = DimensionUtils.roundPx(20f * context.resources.displayMetrics.density)
        return FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(imageSize, imageSize)
        }
    }

    override fun createMediaView(context: Context): View {
        return ClickOverlayView(context)
    }

    override fun registerView(view: NativeAdLayout) {
        // Throws if no ad was set or if it was already released.
        val ad = nativeAd ?: throw UnsupportedOperationException()

        // An ad that cannot be played is rejected before anything is registered.
        if (!ad.canPlayAd()) throw IllegalStateException()

        // Uses the overlay from createMediaView if it is the media container's first child.
        // Otherwise a new, detached overlay is created so that registration still gets a media
        // view.
        val mediaOverlay = (view.mediaView?.getChildAt(0) as? ClickOverlayView)
            ?: ClickOverlayView(view.context)

        val clickableViews = view.clickableViews
        // The overlay is added to the layout's own clickable list, so that list is modified.
        clickableViews.add(mediaOverlay)

        val adChoices = view.adChoicesView?.getChildAt(0) as? FrameLayout

        // If there is no ad choices FrameLayout, the whole layout is passed in its place.
        ad.registerViewForInteraction(
            adChoices ?: view, mediaOverlay, view.iconView, clickableViews
        )
    }

    override fun releaseAd() {
        nativeAd?.unregisterView()
        nativeAd = null
    }
}
