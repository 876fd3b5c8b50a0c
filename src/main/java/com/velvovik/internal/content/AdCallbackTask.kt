package com.velvovik.internal.content

import ads.AdCallback
import ads.AdStatusHandler

import android.util.Log

import com.velvovik.internal.impl.AdViewContainer
import com.velvovik.sdk.base.TaskScheduler

import core.BannerView

import java.lang.ref.WeakReference

internal class AdCallbackTask(
    @JvmField val handler: AdCallback?
) : Runnable {

    @JvmField
    var callbackType = -1

    @JvmField
    var payload: Any? = Unit

    /**
     * With no handler, the type and payload are stored but nothing is posted.
     */
    fun schedule(callbackType: Int, payload: Any?) {
        this.callbackType = callbackType
        this.payload = payload
        if (handler != null) {
            TaskScheduler.post(this)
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
            // Exceptions thrown by app callbacks are logged, never propagated to the scheduler.
            try {
                when (callbackType) {
                    0 -> handler.onClicked()
                    2 -> handler.onClosed()
                    3 -> handler.onShowFailed(payload as String)
                    // Type 4 sends the show failure and then the close, with the same payload.
                    4 -> {
                        dispatch(handler, 3, payload)
                        dispatch(handler, 2, payload)
                    }
                    5 -> handler.onShown(payload as AdStatusHandler)
                    // This is sent only to banner callbacks whose view is still alive and has a
                    // listener.
                    6 -> (handler as? BannerContentCallback)?.let {
                        val impression = payload as AdStatusHandler
                        val view = (it.viewHolder.value as WeakReference<*>?)?.get() as AdViewContainer?
                        if (view != null) {
                            val listener = view.adListener
                            if (listener != null) {
                                val bannerView = view as BannerView
                                listener.onAdViewPresented(impression)
                            }
                        }
                    }
                    // Type 7 sends the shown event and then the banner presentation, in that
                    // order.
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
