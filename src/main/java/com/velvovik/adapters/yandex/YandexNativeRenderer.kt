/*
 * Binds a Yandex NativeAd into the mediation's NativeAdLayout. createIconView and createMediaView
 * decide which extra views the layout gets, based on nativeAd's assets or the media flags.
 * registerView wraps the layout in a NativeAdView, maps each layout slot onto a NativeAdViewBinder
 * and binds the ad. nativeAd must be set before registerView, and releaseAd clears its event
 * listener and drops it.
 */
package com.velvovik.adapters.yandex

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.velvovik.mediation.NativeAdAgent
import com.velvovik.sdk.nativead.NativeAdLayout
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import utils.DimensionUtils

class YandexNativeRenderer : NativeAdAgent() {

    var nativeAd: NativeAd? = null

    override fun createIconView(context: Context): View? {
        // The ad choices container's feedback image. Returns null when there is no ad or feedback
        // is not available, so no feedback view is created at all.
        val assets = nativeAd?.adAssets ?: return null
        if (!assets.isFeedbackAvailable()) return null
        // The image is 15 dp wide and 20 dp high; at a density of 3.0 that is 45 by 60 px.
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            val density = context.resources.displayMetrics.density
            layoutParams = FrameLayout.LayoutParams(
                DimensionUtils.roundPx(15f * density),
                DimensionUtils.roundPx(density * 20f)
            )
        }
    }

    override fun createMediaView(context: Context): View? {
        // A MediaView is created when media is required or a media asset exists; otherwise the
        // layout gets no media view.
        return if (isMediaRequired || mediaAsset != null)
            MediaView(context) else null
    }

    @Throws(NativeAdException::class)
    override fun registerView(view: NativeAdLayout) {
        // Throws when no ad was set, or after releaseAd.
        val nativeAd = nativeAd ?: throw UnsupportedOperationException()

        val nativeView = NativeAdView(view.context)
        // The new NativeAdView is attached to the layout first, and the binder is then built on
        // it.
        view.attachNativeView(nativeView)

        val binder = NativeAdViewBinder.Builder(nativeView)
            .setIconView(view.iconView)
            .setTitleView(view.headlineView)
            .setDomainView(view.storeView)
            .setCallToActionView(view.callToActionView)
            .setPriceView(view.priceView)
            .setSponsoredView(view.advertiserView)
            .setAgeView(view.adLabelView)

        (view.mediaView?.getChildAt(0) as? MediaView)?.let {
            // The media view is bound only when the media container's first child is a MediaView.
            binder.setMediaView(it)
        }

        (view.adChoicesView?.getChildAt(0) as? ImageView)?.let {
            // The feedback view is bound only when the ad choices container's first child is an
            // ImageView.
            binder.setFeedbackView(it)
        }

        view.bodyView?.let {
            // The body slot is bound as the warning view when its text equals the ad's warning
            // asset, and as the body otherwise.
            if (it.text == nativeAd.adAssets.warning) {
                binder.setWarningView(it)
            } else {
                binder.setBodyView(it)
            }
        }

        binder.setReviewCountView(view.reviewCountView)

        nativeAd.bindNativeAd(binder.build())
        // The view is made visible only after bindNativeAd returns; if binding throws
        // NativeAdException, this line is not reached.
        nativeView.visibility = View.VISIBLE
    }

    override fun releaseAd() {
        // The listener is cleared so that the released ad no longer calls back into its agent.
        nativeAd?.setNativeAdEventListener(null)
        nativeAd = null
    }
}
