/*
 * Wraps one Mintegral Campaign as a native ad. The init block copies the campaign's text, rating,
 * images, video flag and store into the agent's fields. The other methods build the Mintegral ad
 * choice and media views, register the layout's clickable views with the bid handler, and undo all
 * of that in release. The bid handler and the media view listener come from MintegralNativeLoader,
 * which created this object.
 */
package com.velvovik.adapters.mintegral

import android.content.Context
import android.net.Uri
import android.view.View
import com.velvovik.mediation.NativeAdAgent
import com.velvovik.sdk.nativead.NativeAdLayout
import com.mbridge.msdk.foundation.entity.CampaignEx
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.OnMBMediaViewListener
import com.mbridge.msdk.widget.MBAdChoice
import java.util.ArrayList

internal class MintegralNativeAd(
    ad: Campaign,
    private var bidHandler: MBBidNativeHandler?,
    loader: MintegralNativeLoader
) : NativeAdAgent() {

    /**
     * The loader receives the media view events.
     */
    private val mediaViewListener: OnMBMediaViewListener = loader
    private var campaign: Campaign?
    private var mediaView: MBMediaView? = null
    /**
     * These views are kept so that release unregisters the same list that registerView registered.
     */
    private var clickableViews: ArrayList<View>? = null

    init {
        campaign = ad
        appName = ad.appName
        appDesc = ad.appDesc
        callToAction = ad.adCall
        rating = ad.rating
        val num = ad.numberRating
        // Below 1000 reviews no count is shown. Below a million the count is in thousands with a K
        // suffix, and from there on it is in millions with an M.
        reviewCount = if (num < 1000) null else
            if (num < 1000000) "${num / 1000}K" else "${num / 1000000}M"
        price = null
        iconDrawable = ad.iconDrawable
        val iconUrl = ad.iconUrl
        // A blank icon URL, or one that is the literal text "null", leaves iconUri unset. The
        // video URL check below uses the same rule.
        if (iconUrl != null && iconUrl.trim().isNotEmpty() && iconUrl != "null") {
            iconUri = Uri.parse(ad.iconUrl)
        }
        coverDrawable = ad.bigDrawable
        if (!ad.imageUrl.isNullOrEmpty()) {
            imageUri = Uri.parse(ad.imageUrl)
        }
        hasVideo = if (ad is CampaignEx) {
            val videoUrl = ad.videoUrlEncode
            videoUrl != null && videoUrl.trim().isNotEmpty() && videoUrl != "null"
        } else true
        if (!ad.packageName.isNullOrEmpty()) {
            store = "Google Play"
        }
        mediaType = 0
    }

    override fun createAdChoiceView(context: Context): View? {
        return campaign?.let { MBAdChoice(context).also { choice -> choice.setCampaign(it) } }
    }

    override fun createMediaView(context: Context): View? {
        val ad = campaign
        // The media view is built once and reused. After release the campaign is null, so this
        // returns null.
        if (mediaView == null && ad != null) {
            mediaView = MBMediaView(context).apply {
                setVideoSoundOnOff(false)
                setNativeAd(ad)
                setOnMediaViewListener(mediaViewListener)
            }
        }
        return mediaView
    }

    override fun registerView(view: NativeAdLayout) {
        val campaign = campaign
        val bidHandler = bidHandler
        // registerView is not allowed after release, or when no bid handler was supplied.
        if (campaign == null || bidHandler == null) throw UnsupportedOperationException()

        clickableViews = view.clickableViews
        bidHandler.registerView(view, clickableViews, campaign)
    }

    override fun release() {
        bidHandler?.let {
            val clickableViews = clickableViews
            val campaign = campaign
            if (clickableViews != null && campaign != null) {
                // The same clickable views and campaign are unregistered before the handler is
                // released and its listener cleared.
                it.unregisterView(null, clickableViews, campaign)
            }
            it.bidRelease()
            it.setAdListener(null)
            bidHandler = null
        }
        mediaView?.destory()
        mediaView = null
        clickableViews = null
        campaign = null
    }

}
