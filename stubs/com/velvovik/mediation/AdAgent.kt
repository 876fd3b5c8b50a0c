// Stand-in for the ad-mediation SDK's ad agent, one network's ad unit (its source is not in the build). Network adapters extend it; this base has no ad of its own.
package com.velvovik.mediation

import android.app.Activity
import android.util.Log

import ads.AdCallback
import ads.AdStatusHandler
import ads.AdType

import com.velvovik.internal.content.AdContent
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.mediation.AgentNetworkInfo
import com.velvovik.internal.services.ServiceLocator

open class AdAgent(
    override val identifier: String,
    @JvmField var networkInfo: AgentNetworkInfo?
) : AdStatusHandler {
    override var adType: AdType = AdType.Interstitial

    override val network: String
        get() = networkInfo?.network ?: ""

    override val creativeIdentifier: String?
        get() = null

    override var priceAccuracy: Int = 0

    override val cpm: Double
        get() = 0.0

    /** True while the network has not yet reported the impression's revenue. */
    var isWaitForPayments = false

    /** The mediation group that owns the agent. */
    @JvmField
    var manager: AdController? = null

    /** The shown content that gets the agent's show callbacks. */
    @JvmField
    var contentListener: AdContent? = null

    @JvmField
    var loadListener: AdCallback? = null

    @JvmField
    var statusCode = 0

    @JvmField
    var errorMessage: String? = null

    /** Time (ms) before which the agent is not requested again. */
    @JvmField
    var errorDelayUntil = 0L

    fun setContentListener(listener: AdContent?) {
        contentListener = listener
    }

    internal fun setStatusCode(code: Int) {
        statusCode = code
    }

    internal open fun isRequestAllowed(): Boolean = System.currentTimeMillis() >= errorDelayUntil

    /** True when an ad is loaded and may be shown. */
    open fun isReady(): Boolean = false

    /** Logs a message; one marked debugOnly only in debug mode. */
    fun log(message: String, debugOnly: Boolean = false) {
        if (!debugOnly || ServiceLocator.debugMode) Log.d("CAS.AI", "$adType [$network] $message")
    }

    fun warning(message: String) {
        Log.w("CAS.AI", "$adType [$network] $message")
    }

    /** Holds the agent back for delaySec seconds after an error. */
    fun setErrorDelay(message: String, delaySec: Int, code: Int) {
        errorMessage = message
        errorDelayUntil = System.currentTimeMillis() + delaySec * 1000L
    }

    open fun beginRequest() {
        onRequestMainThread()
    }

    open fun onRequestMainThread() {
        onAdFailedToLoad("No ad network in the build", 3, 0)
    }

    open fun onRequestSuccess() {
    }

    open fun onRequestTimeout() {
        onAdFailedToLoad("Timeout", 4, 0)
    }

    open fun onAdFailedToLoad(message: String, code: Int, delayMillis: Int) {
        setErrorDelay(message, delayMillis / 1000, code)
        warning("Load failed: $message")
    }

    open fun onDestroyMainThread(target: Any) {
    }

    open fun showAd(activity: Activity) {
        throw IllegalStateException("No ad to show")
    }

    fun onAdFailedToShow(error: Throwable) {
        contentListener?.onAdShowFailed(this, error)
    }
}
