/*
 * Runs a header-bidding request for one ad unit and turns the winning bid into an ad agent. bid
 * builds an AdUnitConfig from the request's format and floor, copies targeting into shared static
 * user state, then drives a BidLoader step by step: it assembles a BidRequester with parameter
 * builders, checks consent, permission and connectivity, and posts the OpenRTB JSON on a
 * thread-pool task. Results come back through the BidLoader.Listener callbacks, where
 * onFetchCompleted stores the response and reports price and markup through onBid. initAgent later
 * reads the stored bid and config to build a banner or fullscreen agent, and disposeComponents
 * cancels the network task and clears all three fields.
 */
package com.velvovik.adapters.exchange.bridge

import android.content.Intent
import android.os.AsyncTask
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.widget.z_2
import com.velvovik.adapters.exchange.LogUtil
import com.velvovik.adapters.exchange.rendering.models.openrtb.BidRequest
import com.velvovik.adapters.exchange.rendering.networking.BaseNetworkTask
import com.velvovik.adapters.exchange.rendering.networking.GetUrlParams
import com.velvovik.adapters.exchange.rendering.networking.modelcontrollers.BidRequester
import com.velvovik.adapters.exchange.rendering.networking.parameters.BasicParameterBuilder
import com.velvovik.adapters.exchange.rendering.networking.parameters.ConfigParameterBuilder
import com.velvovik.adapters.exchange.rendering.networking.parameters.DeviceParameterBuilder
import com.velvovik.adapters.exchange.rendering.networking.parameters.ParameterBuilder
import com.velvovik.adapters.exchange.rendering.networking.parameters.RequestInput
import com.velvovik.adapters.exchange.rendering.networking.parameters.UserParameterBuilder
import com.velvovik.adapters.exchange.rendering.sdk.ManagersResolver
import com.velvovik.adapters.exchange.rendering.sdk.UrlBuilder
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.ConnectionInfoManager
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.DeviceInfoManager
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.UserConsentManager
import com.velvovik.adapters.exchange.rendering.utils.helpers.UserAgentHelper
import com.velvovik.adapters.exchange.rendering.utils.helpers.Utils
import com.velvovik.adapters.exchange.rendering.views.browser.AdBrowserActivity
import v1.MediationInfo
import core.NotSupportedError
import endpoint.EndpointPathBuilder
import paths.PathBuilder
import sdkstate.SdkState
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Format codes handled here are 1 for banner, 2 for interstitial and 4 for rewarded video; any
 * other value makes both bid and initAgent throw NotSupportedError.
 */
class ExchangeBiddingAd(adUnitId: String, format: Int, data: MediationInfo?) :
    com.velvovik.mediation.bidding.BiddingUnit(adUnitId, format, data),
    com.velvovik.adapters.exchange.rendering.bidding.loader.BidLoader.Listener {

    /**
     * Kept so disposeComponents can cancel its requester's network task and detach the listener;
     * it is reset to null there.
     */
    var loader: com.velvovik.adapters.exchange.rendering.bidding.loader.BidLoader? = null
    /**
     * Set by onFetchCompleted; initAgent requires it to be non-null, so initAgent must only run
     * after a successful fetch.
     */
    var bid: com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse? = null
    /**
     * Config built by the last bid call; initAgent falls back to the response's own configuration
     * when this is null.
     */
    var config: com.velvovik.adapters.exchange.configuration.AdUnitConfig? = null

    override fun bid(request: com.velvovik.internal.bidding.BidRequest) {
        val cfg = com.velvovik.adapters.exchange.configuration.AdUnitConfig()
        cfg.configId = placementId
        cfg.bidFloor = request.floorPrice().toFloat()
        when (format) {
            1 -> {
                // Banner requests must carry an adSize; a null one throws here.
                val adSize = request.adSize!!
                cfg.addAdFormat(com.velvovik.adapters.exchange.api.data.AdFormat.BANNER)
                val sizes = ArrayList<com.velvovik.adapters.exchange.AdSize>()
                // For adaptive sizes or mode 3, the standard size is listed first and the exact
                // requested size second, so sizes can hold two entries; otherwise it holds only
                // the requested width and height.
                if (adSize.isAdaptive() || adSize.mode == 3) {
                    adSize.toStandardSize()?.let {
                        sizes.add(com.velvovik.adapters.exchange.AdSize(it.width,
                            it.height))
                    }
                }
                sizes.add(com.velvovik.adapters.exchange.AdSize(adSize.width, adSize.height))
                // sizeInfo must be assigned before d is set, because the safe call on the next
                // line skips the assignment when sizeInfo is null.
                cfg.sizeInfo = z_2(28, null)
                cfg.sizeInfo?.d = sizes
            }

            2 -> {
                // Interstitial and rewarded both use skip delay 6 and close delay 5 with sound on;
                // only format 4 asks for VAST and sets rewarded.
                cfg.adFormats.add(com.velvovik.adapters.exchange.api.data.AdFormat.INTERSTITIAL)
                cfg.skipDelay = 6
                cfg.closeDelay = 5
                cfg.muted = false
            }

            4 -> {
                cfg.addAdFormat(com.velvovik.adapters.exchange.api.data.AdFormat.VAST)
                cfg.rewarded = true
                cfg.skipDelay = 6
                cfg.closeDelay = 5
                cfg.muted = false
            }

            else -> {
                // Format 3 and any unknown code end the bid here, before any shared state is
                // touched.
                throw NotSupportedError()
            }
        }
        // User id, user data and the restriction flag are written to static holders shared by
        // every ad unit, so each bid call overwrites what earlier calls set; only the user id
        // write is synchronized, and a null user id leaves the previous one in place.
        request.targeting.userId?.let {
            synchronized(com.velvovik.adapters.exchange.UserParams::class.java) {
                com.velvovik.adapters.exchange.UserParams.userId = it
            }
        }
        com.velvovik.adapters.exchange.rendering.utils.helpers.Utils.userData =
            request.targeting.userData
        // Only a restrictionFlag of exactly 1 marks the user as restricted; any other value clears
        // the flag.
        com.velvovik.adapters.exchange.rendering.utils.helpers.Utils.isRestricted =
            request.targeting.restrictionFlag == 1
        config = cfg
        // The loader is stored in this.loader at the end on every path that does not throw, even
        // when no request was sent, so disposeComponents can still clean it up.
        val loader = com.velvovik.adapters.exchange.rendering.bidding.loader.BidLoader(cfg, this)
        if (loader.listener == null) {
            LogUtil.error("a", "Listener is null")
        } else if (com.bumptech.glide.c_2.j() != null && SdkState.initialized) {
            // compareAndSet lets only one load run at a time on this loader; a second attempt is
            // logged and dropped.
            if (loader.currentlyLoading.compareAndSet(false, true)) {
                loader.currentlyLoading.set(true)
                // The requester is built once per loader and reused; its URL builder holds the
                // parameter builders, an empty RequestInput and the endpoint path builder.
                if (loader.bidRequester == null) {
                    val input = RequestInput()
                    val handler = loader.responseHandler
                    val requester = BidRequester()
                    requester.requestName = ""
                    requester.adConfiguration = cfg
                    val context = com.bumptech.glide.c_2.j()
                    val resources = context?.resources
                    val browserAvailable: Boolean
                    // With no context, browser availability is reported as false to
                    // BasicParameterBuilder.
                    if (context == null) {
                        LogUtil.print(Log.DEBUG, "e",
                            "isBrowserActivityCallable(): returning false. Context is null")
                        browserAvailable = false
                    } else {
                        browserAvailable = Utils.isActivityCallable(context,
                            Intent(context, AdBrowserActivity::class.java))
                    }
                    // These builders are later run in list order, each appending to the same
                    // RequestInput.
                    val builders = ArrayList<ParameterBuilder>()
                    builders.add(BasicParameterBuilder(requester.adConfiguration, resources, browserAvailable))
                    builders.add(DeviceParameterBuilder())
                    builders.add(ConfigParameterBuilder(requester.adConfiguration, 0))
                    builders.add(ConfigParameterBuilder(requester.adConfiguration, 1))
                    builders.add(UserParameterBuilder())
                    builders.add(ConfigParameterBuilder())
                    val builtList = ArrayList(builders)
                    val pathBuilder = EndpointPathBuilder(8, 0)
                    requester.urlBuilder = UrlBuilder(pathBuilder, builtList, input, 25, 0)
                    requester.responseHandler = handler
                    requester.requestName = "bidrequest"
                    loader.bidRequester = requester
                }
                val requester = loader.bidRequester!!
                // An empty or null configId fails through the response handler, not through
                // sendError.
                if (TextUtils.isEmpty(requester.adConfiguration.configId)) {
                    requester.responseHandler?.onError("No configuration id specified.")
                } else if (com.bumptech.glide.c_2.j() == null) {
                    requester.sendError("Context is null", "Context is null. Can't continue with ad request")
                } else {
                    val managers = ManagersResolver.managers
                    val consentManager = managers.consentManager as UserConsentManager
                    // A gdprSubject of 0 maps to false and 1 to true; anything else means unknown
                    // (null).
                    val subjectToGdpr: Boolean? = when (consentManager.gdprSubject) {
                        0 -> false
                        1 -> true
                        else -> null
                    }
                    val purposes = consentManager.purposeConsents
                    val purposeConsent: Boolean?
                    if (purposes != null && purposes.length > 0) {
                        val first = purposes[0]
                        if (first == '1') {
                            purposeConsent = true
                        } else if (first == '0') {
                            purposeConsent = false
                        } else {
                            LogUtil.print(Log.WARN, "Adexa-Ex",
                                "Can't get GDPR purpose consent, unsupported char: $first")
                            purposeConsent = null
                        }
                    } else {
                        purposeConsent = null
                    }
                    // Clear user data when purpose consent is denied, or unknown while GDPR applies
                    if ((purposeConsent != null || subjectToGdpr != null) &&
                        (purposeConsent != null || subjectToGdpr != false) &&
                        purposeConsent != true
                    ) {
                        // Cases: consent false clears the data; consent null with GDPR true clears
                        // it; consent null with GDPR false or null keeps it, and so does consent
                        // true.
                        Utils.userData = null
                    }
                    val deviceManager = managers.deviceManager as DeviceInfoManager?
                    if (deviceManager != null && deviceManager.isPermissionGranted("android.permission.INTERNET")) {
                        val connectionManager = managers.connectionManager as ConnectionInfoManager?
                        if (connectionManager != null && connectionManager.getConnectionType() != 1) {
                            val urlBuilder = requester.urlBuilder
                            @Suppress("UNCHECKED_CAST")
                            val parameterBuilders = urlBuilder.parameterBuilders as ArrayList<ParameterBuilder>
                            // The stored RequestInput is deep-copied so the builders write into a
                            // fresh copy, leaving the template held by the URL builder unchanged
                            // for later requests.
                            val source = urlBuilder.params as RequestInput?
                            var requestInput: RequestInput?
                            if (source == null) {
                                requestInput = RequestInput()
                            } else {
                                val copy = RequestInput()
                                requestInput = copy
                                try {
                                    // Deep copy of the bid request through serialization
                                    val stream = ByteArrayOutputStream()
                                    ObjectOutputStream(stream).writeObject(source.bidRequest)
                                    val bytes = stream.toByteArray()
                                    copy.bidRequest = ObjectInputStream(ByteArrayInputStream(bytes))
                                        .readObject() as BidRequest
                                } catch (e: Exception) {
                                    LogUtil.error("a", "Failed to make deep copy of bid request")
                                    requestInput = null
                                }
                                for (builder in parameterBuilders) {
                                    builder.appendParameters(requestInput)
                                }
                            }
                            val url = (urlBuilder.pathBuilder as PathBuilder).buildPath("")
                            val params = GetUrlParams()
                            params.url = url
                            // query stays empty when the JSON has no keys or when reading it
                            // throws; the JSON text is placed in queryParams with requestType
                            // POST.
                            var query = ""
                            try {
                                val json = requestInput!!.bidRequest.getJsonObject()
                                if (json.length() > 0) {
                                    query = json.toString()
                                }
                            } catch (e: Exception) {
                                LogUtil.error("b", "Failed to add OpenRTB query arg")
                            }
                            params.queryParams = query
                            params.requestType = "POST"
                            params.userAgent = UserAgentHelper.userAgent
                            params.name = requester.requestName
                            // The task reports to the requester's response handler and runs on the
                            // thread pool, so bid returns before any response; keeping the task on
                            // the requester lets disposeComponents cancel it.
                            val task = BaseNetworkTask(requester.responseHandler)
                            requester.networkTask = task
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params)
                        } else {
                            requester.sendError(
                                "Either Prebid networkManager is not initialized or Device is offline. Please check the internet connection",
                                "No internet connection detected")
                        }
                    } else {
                        requester.sendError(
                            "Either Prebid DeviceManager is not initialized or android.permission.INTERNET is not specified. Please check",
                            "Internet permission not granted")
                    }
                }
            } else {
                LogUtil.error("a", "Previous load is in progress. Load() ignored.")
            }
        } else {
            LogUtil.error("a", "SDK wasn't initialized. Context is null.")
        }
        this.loader = loader
    }

    override fun sendNotice(notice: com.velvovik.mediation.bidding.BidNotice) {
        // A notice that marks itself as ignorable is acknowledged through ignore() and is not
        // passed to the base class.
        if (notice.shouldIgnore()) {
            notice.ignore()
        } else {
            super.sendNotice(notice)
        }
    }

    // The loader hands back the winning bid, which initAgent turns into the agent.
    override fun onFetchCompleted(response: com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse) {
        bid = response
        // A response without a winning bid throws here rather than reporting a failure; otherwise
        // the winner's price and adm markup go to onBid.
        val winning = response.getWinningBid()!!
        onBid(com.velvovik.mediation.bidding.BiddingUnit.BidResponse(winning.price, winning.adm))
    }

    override fun onError(error: com.velvovik.adapters.exchange.api.exceptions.AdException) {
        // A null exception message becomes "Bid failed"; 3 and -1 are passed unchanged to
        // onRequestFailed.
        onRequestFailed(error.message ?: "Bid failed", 3, -1)
    }

    override fun initAgent(): com.velvovik.mediation.AdAgent {
        // Throws if called before onFetchCompleted, or after disposeComponents has cleared bid.
        val bid = bid!!
        val config = config ?: bid.configuration
        return when (format) {
            1 -> {
                MBridgeBannerAd(placementId, bid, config)
            }

            // Interstitial and rewarded share ExchangeFullscreenAd; the rewarded flag travels
            // inside the config.
            2, 4 -> {
                ExchangeFullscreenAd(placementId, bid, config)
            }

            else -> throw NotSupportedError()
        }
    }

    override fun disposeComponents() {
        // Cancelling the task with interrupt and dropping the handler stops a late response from
        // reaching this unit; the loader's listener is detached as well.
        super.disposeComponents()
        val loader = this.loader
        if (loader != null) {
            val requester = loader.bidRequester
            if (requester != null) {
                requester.networkTask?.cancel(true)
                requester.networkTask = null
                requester.responseHandler = null
            }
            loader.listener = null
        }
        this.loader = null
        bid = null
        config = null
    }
}
