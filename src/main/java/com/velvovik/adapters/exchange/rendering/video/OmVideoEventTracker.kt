/*
 * Forwards player video events to an Open Measurement session through a session manager that is
 * held weakly. The manager arrives as a written property value through setValue, so the tracker
 * can act as a property delegate, and trackVideoEvent reads it back on each call. Each event is
 * mapped through VideoEventSwitchMap to a media-event call, a player-state change or an impression
 * on the manager. When the manager is gone or has no media events, the event is dropped with a log
 * entry.
 */
package com.velvovik.adapters.exchange.rendering.video

import android.util.Log
import com.velvovik.adapters.exchange.ExchangeLog
import com.velvovik.adapters.exchange.rendering.session.manager.AdSessionManager
import com.velvovik.adapters.exchange.rendering.session.manager.VideoEventSwitchMap
import com.iab.omid.library.prebidorg.adsession.media.InteractionType
import delegate.WritableDelegate
import reflection.PropertyReference
import java.lang.ref.WeakReference

class OmVideoEventTracker : WritableDelegate {

    /**
     * Held weakly so the tracker never keeps the session manager alive; it stays null until
     * setValue runs.
     */
    @JvmField
    var sessionManagerRef: WeakReference<Any>? = null

    /**
     * Writing null clears the reference; any other value is wrapped anew and replaces the previous
     * manager.
     */
    override fun setValue(thisRef: Any?, property: PropertyReference, value: Any?) {
        sessionManagerRef = if (value != null) {
            WeakReference(value)
        } else {
            null
        }
    }

    fun trackVideoEvent(event: VideoEvent) {
        val ref = sessionManagerRef
        // Reading get() once also covers a manager collected after it was set; in both cases the
        // event is dropped with a warning.
        val sessionManager = ref?.get() as AdSessionManager?
        if (sessionManager == null) {
            ExchangeLog.log(Log.WARN, "d", "Unable to trackOmVideoAdEvent: AdSessionManager is null")
            return
        }
        val videoAdEvent = sessionManager.mediaEvents
        // This check also stops the branches below that use only the session manager, such as the
        // impression and player-state ones.
        if (videoAdEvent == null) {
            ExchangeLog.error("a", "Failed to trackAdVideoEvent. videoAdEvent is null")
            return
        }

        // The switch map turns the event ordinal into its tracking branch.
        when (VideoEventSwitchMap.CASES[event.ordinal]) {
            // An ordinal whose mapped value is none of 1 to 11 matches no branch and does nothing.
            1 -> {
                videoAdEvent.pause()
            }
            2 -> {
                videoAdEvent.resume()
            }
            3 -> {
                videoAdEvent.skipped()
            }
            4 -> {
                videoAdEvent.complete()
            }
            5 -> {
                videoAdEvent.firstQuartile()
            }
            6 -> {
                videoAdEvent.midpoint()
            }
            7 -> {
                videoAdEvent.thirdQuartile()
            }
            8 -> {
                sessionManager.trackPlayerStateChange(3)
            }
            9 -> {
                sessionManager.trackPlayerStateChange(1)
            }
            10 -> {
                sessionManager.trackImpression()
            }
            11 -> {
                // The click is reported only through mediaEvents; if that is null, an error is
                // logged instead.
                val interactionType = InteractionType.CLICK
                val mediaEvents = sessionManager.mediaEvents
                if (mediaEvents != null) {
                    mediaEvents.adUserInteraction(interactionType)
                } else {
                    ExchangeLog.error("a", "Failed to register adUserInteractionEvent with type: $interactionType")
                }
            }
        }
    }
}
