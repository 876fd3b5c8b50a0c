/*
 * Carries one ad event to an AdCallback on the UI thread. schedule stores an event code and
 * payload on the task and posts it through CASHandler.postUi, and run later hands both to
 * dispatch. dispatch maps each code to listener calls, and codes 4 and 7 each fan out to two other
 * codes. Any exception thrown by the listener is logged instead of escaping.
 */
package com.velvovik.internal.content

import ads.AdCallback
import ads.AdStatusHandler

import android.util.Log

import views.BannerAdView2
import com.velvovik.sdk.base.CASHandler

import java.lang.ref.WeakReference

internal class AdCallbackTask(
    @JvmField val handler: AdCallback?
) : Runnable {

    /**
     * Stays -1 until schedule sets a code, and dispatch returns without calling anything for codes
     * it does not map.
     */
    @JvmField
    var callbackType = -1

    @JvmField
    var payload: Any? = Unit

    /**
     * The fields are written before posting so that run reads this call's values. A second
     * schedule before the post runs overwrites them, and with no handler nothing is posted.
     */
    fun schedule(callbackType: Int, payload: Any?) {
        this.callbackType = callbackType
        this.payload = payload
        if (handler != null) {
            CASHandler.postUi(this)
        }
    }

    override fun run() {
        val handler = handler
        if (handler != null) {
            dispatch(handler, callbackType, payload)
        }
    }

    companion object Dispatcher {
        @JvmStatic
        fun dispatch(handler: AdCallback, callbackType: Int, payload: Any?) {
            try {
                when (callbackType) {
                    0 -> handler.onAdClicked()
                    2 -> handler.onClosed()
                    3 -> handler.onShowFailed(payload as String)
                    4 -> {
                        dispatch(handler, 3, payload)
                        dispatch(handler, 2, payload)
                    }
                    5 -> handler.onAdShown(payload as AdStatusHandler)
                    // Only a BannerRefresher handler takes part. The banner is read through its
                    // weak container reference, so a collected view or a missing listener drops
                    // the event silently.
                    6 -> (handler as? BannerRefresher)?.let {
                        val impression = payload as AdStatusHandler
                        val view = (it.container.value as WeakReference<*>?)?.get() as BannerAdView2?
                        if (view != null) {
                            val listener = view.adListener
                            if (listener != null) {
                                listener.onAdEvent(impression)
                            }
                        }
                    }
                    7 -> {
                        dispatch(handler, 5, payload)
                        dispatch(handler, 6, payload)
                    }
                    else -> return
                }
            } catch (e: Throwable) {
                Log.e("CAS.AI", "Callback: $callbackType: ${e.javaClass.name}", e)
            }
        }
    }
}
