/*
 * Builds and sends a header-bidding request for a Vungle placement, then turns the winning markup
 * into an ad agent. requestBid first rejects the unit when the endpoint or publisher id is empty,
 * the network is down, the Vungle SDK is not initialized, a known placement does not match the
 * requested format or is not bidding, or the SDK bid token is too short. Each rejection reports
 * through onRequestFailed or onRequestNotReady and sends nothing. Otherwise one JSONStringer
 * writes a JSON body with device, privacy, impression, app and user sections and posts it to a URL
 * built from the endpoint. createAdapter runs later, once bidResponse holds markup, and picks the
 * ad class from adType and nativeFormat.
 */
package com.velvovik.adapters.vungle

import android.os.Build

import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.services.HttpRequest
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.bidding.BiddingUnit
import com.vungle.ads.VungleAds
import com.vungle.ads.internal.ConfigManager

import java.util.Locale

import kotlin.math.floor

import org.json.JSONStringer

import okhttp3.Request
import okhttp3.RequestBody

import ads.AdFormat

import v1.MediationInfo

/**
 * Holds the Vungle app id, publisher id and endpoint path next to the placement, format and
 * mediation data passed to BiddingUnit; endpoint and publisherId are checked for emptiness on each
 * bid, not at construction.
 */
class VungleBiddingRequest(
    format: Int,
    data: MediationInfo,
    placementId: String,
    val appId: String,
    val publisherId: String,
    val endpoint: String,
) : BiddingUnit(placementId, format, data) {

    /**
     * True when bit 8 is set in format, e.g. format 9 (1 plus 8) gives true and format 1 gives
     * false; it steers both the placement check and which adapter createAdapter builds.
     */
    val nativeFormat = (format and 8) == 8

    /**
     * The checks run in a fixed order and stop at the first failure, so a missing endpoint is
     * reported even when offline; the body is built and the HTTP request started only after every
     * check passes.
     */
    override fun requestBid(request: BidRequest) {
        if (endpoint.isEmpty()) {
            onRequestFailed("Endpoint is not configured properly", 6, -1)
            return
        }

        if (publisherId.isEmpty()) {
            onRequestFailed("PublisherId is not configured properly", 6, -1)
            return
        }

        if (!ServiceLocator.network.isConnected()) {
            onRequestFailed("Not connection", 2, -1)
            return
        }

        // An uninitialized SDK goes to onRequestNotReady instead of onRequestFailed, before the
        // SDK is asked for a placement or a token.
        if (!VungleAds.isInitialized()) {
            onRequestNotReady("Not initialized")
            return
        }

        // When ConfigManager has no entry for this placement the whole block is skipped and the
        // request goes on unchecked; only a found placement can fail on format or bidding.
        ConfigManager.getPlacement(getPlacementId())?.let {
            // For adType 1 the kind is chosen in order: native if nativeFormat, MREC if the size
            // is MEDIUM_RECTANGLE, else banner. The else branch returns from requestBid itself, so
            // isCorrect is only assigned for types 1, 2 and 4.
            val isCorrect = when (adType) {
                1 -> if (nativeFormat) {
                    it.isNative()
                } else if (request.adSize == AdFormat.MEDIUM_RECTANGLE) {
                    it.isMREC()
                } else {
                    it.isBanner()
                }
                2 -> it.isInterstitial()
                4 -> it.isRewardedVideo()
                else -> {
                    onRequestFailed("Invalid placement format", 6, -1)
                    return
                }
            }
            if (!isCorrect) {
                onRequestFailed("Invalid placement format", 6, -1)
                return
            }
            if (!it.headerBidding) {
                onRequestFailed("Placement is not bidding", 6, -1)
                return
            }
        }

        val bidToken = VungleAds.getBiddingToken(request.context)
        // Tokens shorter than 10 characters count as missing, so a 9-character token fails here
        // with the same message as a null one.
        if (bidToken.isNullOrEmpty() || bidToken.length < 10) {
            onRequestFailed("Bid token is empty", 2, -1)
            return
        }
        // Every object() or array() opened on the stringer must be closed in nesting order before
        // the next outer key, or JSONStringer throws; the run blocks below end with endObject() so
        // they hand the stringer back to the chain.
        val body = JSONStringer()
            .`object`()
            .key("id")
            .value(request.id)
            .key("at")
            .value(1)
            .key("device")
            .run {
                `object`()
                key("geo").`object`().run {
                    // Location type 2: derived from the IP address
                    var type = 0
                    // Geo gets a type only when a country is known; without one the geo object is
                    // written empty.
                    request.targeting.country?.let {
                        key("country").value(it)
                        type = 2
                    }
                    if (type > 0) {
                        key("type").value(type)
                    }
                    endObject()
                }
                key("ua").value(request.targeting.userAgent)
                key("dnt").value(0L)
                key("lmt").value(request.targeting.limitAdTracking)
                request.targeting.ip?.let {
                    key("ip").value(it)
                }
                request.targeting.ipv6?.let {
                    key("ipv6").value(it)
                }
                request.targeting.advertisingId?.let {
                    key("ifa").value(it)
                }
                key("devicetype").value(request.targeting.deviceType)
                key("make").value(Build.MANUFACTURER)
                key("model").value(Build.MODEL)
                key("os").value("Android")
                key("osv").value(Build.VERSION.RELEASE)
                key("language").value(Locale.getDefault().language)
                key("carrier").value(request.targeting.carrier)
                key("connectiontype").value(ServiceLocator.network.connectionType())
                // When audience equals 1, this hashed device id, the ifv extension below and the
                // user id are all left out.
                if (ServiceLocator.privacy.audience != 1) {
                    request.targeting.deviceIdMd5?.let {
                        key("dpidmd5").value(it)
                    }
                }
                // Width and height are raw pixel counts of the current display, and pxratio is the
                // density scale, e.g. 2.0 next to a ppi of 320.
                val metrics = request.context.resources.displayMetrics
                key("w").value(metrics.widthPixels)
                key("h").value(metrics.heightPixels)
                key("pxratio").value(metrics.density)
                key("ppi").value(metrics.densityDpi)
                // The if guards the whole key, object and run chain, so with audience 1 no ext key
                // is written at all and the device object stays balanced.
                if (ServiceLocator.privacy.audience != 1) key("ext").`object`().run {
                    request.targeting.vendorId?.let { ifvValue ->
                        key("ifv").value(ifvValue)
                    }
                    endObject()
                }
                endObject()
            }
            .key("regs")
            .`object`()
            .run {
                // coppa is written only when getCoppa returns a value, while gdpr is always
                // written as 0 or 1 and us_privacy is always written.
                ServiceLocator.privacy.getCoppa("")?.let {
                    key("coppa").value(if (it) 1L else 0L)
                }
                key("ext")
                    .`object`()
                    .key("gdpr")
                    .value(if (ServiceLocator.privacy.isGdprApplies()) 1L else 0L)
                    .key("us_privacy")
                    .value(ServiceLocator.privacy.getUsPrivacy(""))
                    .endObject()
                endObject()
            }
            .key("cur").array()
            .value("USD")
            .endArray()
            .key("tmax").value(4000L)
            .apply {
                // The apply blocks return the stringer itself, so these optional keys can be
                // skipped without breaking the chain; each block list is written only when it is
                // non-null, and an empty list gives an empty array.
                if (ServiceLocator.isTestMode()) key("test").value(1L)

                request.targeting.let {
                    it.blockedCategories?.let { values ->
                        key("bcat").array().run {
                            for (v in values) {
                                value(v)
                            }
                            endArray()
                        }
                    }
                    it.blockedAdvertisers?.let { values ->
                        key("badv").array().run {
                            for (v in values) {
                                value(v)
                            }
                            endArray()
                        }
                    }
                    it.blockedApps?.let { values ->
                        key("bapp").array().run {
                            for (v in values) {
                                value(v)
                            }
                            endArray()
                        }
                    }
                }
            }
            .apply {
                val placementId = getPlacementId()
                // A null SDK version drops displaymanagerver but keeps the rest of the impression.
                val sdkVersion: String? = VungleAds.getSdkVersion()

                key("imp").array().`object`()
                key("id").value(request.id)
                key("tagid").value(placementId)
                key("displaymanager").value("Vungle")
                if (sdkVersion != null) {
                    key("displaymanagerver").value(sdkVersion)
                }
                // The floor is cut, not rounded: 1.2379 becomes floor(123.79) / 100 = 1.23, so the
                // sent floor never exceeds request.bidFloor().
                key("bidfloor")
                    .value(floor(request.bidFloor() * 100.0) / 100.0) // Rounded down to cents
                    .key("bidfloorcur").value("USD")
                    .key("secure").value(request.targeting.secureRequest)
                // The bid token is carried inside imp.ext.vungle, the only place this body holds
                // it.
                key("ext")
                    .`object`()
                    .key("vungle")
                    .`object`()
                    .key("bid_token").value(bidToken)
                    .endObject()
                    .endObject()

                // Native wins over banner: a type-1 unit with nativeFormat set takes this branch,
                // and adType 8 does too. The native request is built by a second JSONStringer and
                // inserted as a string value, so its quotes are escaped inside the outer body.
                if (nativeFormat || this@VungleBiddingRequest.adType == 8) {
                    key("native")
                        .`object`()
                        .key("request")
                        .value(JSONStringer().`object`()
                            .key("native")
                            .`object`()
                            .key("ver").value("1.2")
                            .key("context").value(2L)
                            .key("contextsubtype").value(20L)
                            .key("plcmttype").value(11L)
                            .key("plcmtcnt").value(1L)
                            .key("aurlsupport").value(0L)
                            .key("privacy").value(1L)
                            .key("eventtrackers").array()
                            .`object`().key("event").value(1L).key("methods")
                            .array().value(1L).value(2L).endArray().endObject()
                            .`object`().key("event").value(2L).key("methods")
                            .array().value(1L).endArray().endObject().endArray()
                            .key("assets").array()
                            .`object`().key("id").value(1).key("required").value(0L)
                            .key("title").`object`().key("len").value(140L).endObject().endObject()
                            .`object`().key("id").value(2).key("required").value(0L).key("img").`object`()
                            .key("type").value(1).key("hmin").value(50L).key("wmin").value(50L)
                            .endObject().endObject()
                            .`object`().key("id").value(3).key("required").value(0L).key("img").`object`()
                            .key("type").value(3).key("hmin").value(627L).key("wmin").value(1115L)
                            .endObject().endObject()
                            .`object`().key("id").value(4).key("required").value(0L).key("data").`object`()
                            .key("type").value(1).key("len").value(25L).endObject().endObject()
                            .`object`().key("id").value(5).key("required").value(0L).key("data").`object`()
                            .key("type").value(2).key("len").value(140L).endObject().endObject()
                            .`object`().key("id").value(6).key("required").value(0L).key("data").`object`()
                            .key("type").value(3).endObject().endObject()
                            .`object`().key("id").value(7).key("required").value(0L).key("data").`object`()
                            .key("type").value(4).endObject().endObject()
                            .`object`().key("id").value(8).key("required").value(0L).key("data").`object`()
                            .key("type").value(6).endObject().endObject()
                            .`object`().key("id").value(9).key("required").value(0L).key("data").`object`()
                            .key("type").value(11).key("len").value(25L).endObject().endObject()
                            .`object`().key("id").value(10).key("required").value(0L).key("data").`object`()
                            .key("type").value(12).key("len").value(25L).endObject().endObject()
                            .`object`().key("id").value(11).key("required").value(0L).key("video").`object`()
                            .key("mimes").array().value("video/mp4").endArray()
                            .key("minduration").value(5L).key("maxduration").value(60L)
                            .key("protocols").array().value(2L).value(3L).value(5L).value(6L).endArray().endObject().endObject()
                            .endArray()
                            .endObject()
                            .endObject()
                            .toString())
                        .key("ver").value("1.2")
                        .key("api").array().value(5L).endArray()
                        .key("battr").array().value(5L).endArray()
                        .endObject()
                } else if (this@VungleBiddingRequest.adType == 1) {
                    // Banner size is picked from the requested height, e.g. height 250 gives
                    // 300x250, 90 gives 728x90 and 50 gives 320x50; with no adSize the banner
                    // object is left empty. An empty video object follows it.
                    key("banner")
                        .`object`()
                        .run {
                            request.adSize?.let {
                                if (it.height > 249) {
                                    key("w").value(300L)
                                    key("h").value(250L)
                                } else if (it.height > 89) {
                                    key("w").value(728L)
                                    key("h").value(90L)
                                } else {
                                    key("w").value(320L)
                                    key("h").value(50L)
                                }
                            }
                            endObject()
                        }
                        .key("video").`object`().endObject()
                } else {
                    // Every other adType, including 2 and 4, gets a full-screen video impression
                    // sized to the display in pixels.
                    key("video")
                        .`object`()
                        .run {
                            val display = request.context.resources.displayMetrics

                            key("w").value(display.widthPixels)
                            key("h").value(display.heightPixels)
                            key("mimes")
                                .array()
                                .value("video/mp4")
                                .endArray()
                            key("protocols")
                                .array()
                                .value(2L) // VAST 2.0
                                .value(5L) // VAST 2.0 Wrapper
                                .endArray()
                            key("skip").value(1L)
                            key("skipmin").value(6L)
                            key("skipafter").value(5L)
                            key("minduration").value(0L)
                            key("maxduration").value(60L)
                            key("linearity").value(1L) // Linear
                            key("minbitrate").value(250L) // Kbps
                            key("maxbitrate").value(9999L) // Kbps
                            key("boxingallowed").value(1L)
                            key("playbackmethod")
                                .array()
                                .value(1L)
                                .value(2L)
                                .value(3L)
                                .value(4L)
                                .endArray()
                            key("delivery")
                                .array()
                                .value(2L) // Progressive
                                .endArray()
                            key("pos").value(7L) // Full screen
                            endObject()
                        }
                }
                // Closes the single impression object and the imp array opened at the start of
                // this block.
                endObject().endArray()
            }
            .apply {
                key("app")
                    .`object`()
                    .key("id").value(appId)
                    .apply {
                        // Always true at this point, since requestBid already returned on an empty
                        // publisherId.
                        if (publisherId.isNotEmpty()) {
                            key("publisher")
                                .`object`()
                                .key("id").value(publisherId)
                                .endObject()
                        }
                    }
                    .key("bundle")
                    .value(request.context.applicationContext.packageName)
                    .also {
                        val value = request.targeting

                        value.storeUrl?.let { storeUrl ->
                            it.key("storeurl").value(storeUrl)
                        }
                        // privacypolicy is sent as 1 unconditionally; store URL, name and version
                        // are sent only when targeting has them.
                        it.key("privacypolicy").value(1L)
                        value.appName?.let { name ->
                            it.key("name").value(name)
                        }
                        value.appVersion?.let { ver ->
                            it.key("ver").value(ver)
                        }
                    }
                    .endObject()
            }
            .key("user")
            .`object`()
            .run {
                // The user id falls back from ServiceLocator.userId to the advertising id, then
                // the vendor id, then the hashed device id, in that order.
                if (ServiceLocator.privacy.audience != 1) {
                    key("id").run {
                        if (ServiceLocator.userId.isNotEmpty()) value(ServiceLocator.userId)
                        else value(
                            request.targeting.advertisingId
                                ?: request.targeting.vendorId
                                ?: request.targeting.deviceIdMd5
                        )
                    }
                }
                key("ext").`object`()
                // Consent is looked up only when the regulation is exactly gdpr and is written as
                // the string 1 or 0; a null consent leaves user.ext empty.
                val consent = if (ServiceLocator.privacy.regulation == "gdpr") ServiceLocator.privacy.getGdprConsent("")
                else null
                if (consent != null) key("consent").value(if (consent) "1" else "0")
                endObject()
                endObject()
            }
            .endObject()

        // endpoint becomes the last path segment; it was checked non-empty at the start.
        val url = "https://rtb.ads.vungle.com/bid/t/$endpoint"
        // JSONStringer escapes forward slashes as \/, so this turns them back, e.g. video\/mp4
        // becomes video/mp4.
        val postData = body.toString()
            .replace("\\/", "/")

        val builder = Request.Builder()
        builder.url(url)
        // The body is posted with no media type set on the RequestBody.
        builder.post(RequestBody.create(null, postData))
        // Passes this unit along with the builder to HttpRequest and starts the request.
        HttpRequest(builder, this, true).execute()
    }

    /**
     * Needs bidResponse with a non-null adMarkup, or the !! throws before any adapter is made.
     * adType 1 splits on nativeFormat into native or banner; any adType other than 1, 2 or 4
     * throws NotImplementedError.
     */
    override fun createAdapter(): AdAgent {
        val adMarkup = bidResponse?.adMarkup!!
        return when (adType) {
            1 -> if (nativeFormat) {
                VungleNativeAd(getPlacementId(), adMarkup)
            } else {
                VungleBannerAd(getPlacementId(), adMarkup)
            }
            2 -> VungleInterstitialAd(getPlacementId(), adMarkup)
            4 -> VungleRewardedAd(getPlacementId(), adMarkup)
            else -> throw NotImplementedError()
        }
    }
}
