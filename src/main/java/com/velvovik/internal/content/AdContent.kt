/*
 * Tracks one ad's lifecycle in the bits of `flags` and turns its first show into a recorded
 * impression. `onShown` sets the shown bit once and builds an `AdImpression`. It then either calls
 * `recordImpression` and schedules the listener callback with code 7, or skips recording and
 * schedules code 5. `recordImpression` updates the session-wide depth and revenue counters and
 * persists them to shared preferences. It then routes the impression to the analytics renderer, to
 * `logImpression`, or to a bundled revenue total, and writes one info log line.
 * `sendAnalyticsEvent` builds a separate `PSV_AdEvent` bundle, gated by a per-source bit in the
 * analytics flags.
 */
package com.velvovik.internal.content

import ads.AdCallback
import ads.AdType
import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.content.edit
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.mediation.AgentNetworkInfo
import com.velvovik.internal.services.ServiceLocator as Session
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.NetworkAgent
import logging.printStackTrace
import kotlin.math.roundToLong

abstract class AdContent(
    val controller: AdController,
    var listener: AdCallback?
) : com.velvovik.mediation.AgentListener {
    /**
     * Starts at zero, so a new content counts as not shown, not recorded and not finished; the
     * companion constants are the bits.
     */
    var flags = 0

    open fun onAgentLoaded(agent: AdAgent) {
    }

    fun recordImpression(agent: AdAgent, impressionData: AdImpression) {
        // Setting the recorded bit first means a later `onShown` on this content takes the
        // deferred branch and does not record a second time.
        flags = flags or FLAG_RECORDED
        val cpm = impressionData.cpm
        agent.log("Impression: " + Session.formatForPrice.format(cpm))
        val formatName = controller.adType.name

        // Update depth and revenue
        Session.impressionDepth++
        if (cpm > 0f) Session.impressionRevenue += (cpm * 1000000.0).roundToLong()

        // The revenue above is kept as a long in millionths of the cpm, e.g. a cpm of 0.35 adds
        // 350000. Both counters are written back so the stored values follow the in-memory ones.
        val context = Session.contextService.context
        if (context != null) {
            try {
                val preferences =
                    context.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)
                preferences.edit {
                    putInt("prefs_impression_depth", Session.impressionDepth)
                    putLong("prefs_impression_revenue", Session.impressionRevenue)
                }
            } catch (e: Throwable) {
                // A failed write is only logged; the in-memory counters stay updated.
                e.printStackTrace("Edit CAS Prefs failed: ", e)
            }
        }

        // Analytics and show log
        val analytics = Session.config
        val priceAccuracy = impressionData.priceAccuracy
        val networkName = impressionData.network
        // Impressions with `priceAccuracy` 2, an empty network name or the `LastPage` network skip
        // all analytics below but still get the log line.
        val analyticsIsRecorded = priceAccuracy != 2
                && networkName.isNotEmpty() && networkName != "LastPage"
        if (analyticsIsRecorded) {
            val networkIdentifier = com.bumptech.glide.e_2.m(networkName)

            // Use renderer for analytics if available
            val renderer = analytics.handler
            // The renderer path needs bit 0x1000 in the analytics flags and a non-null handler.
            if (analytics.flags and 0x1000 == 0x1000 && renderer != null) {
                try {
                    renderer.trackImpression(
                        networkIdentifier,
                        formatName,
                        impressionData.identifier,
                        impressionData.creativeIdentifier,
                        impressionData.priceAccuracy,
                        impressionData.cpm
                    )
                } catch (e: ActivityNotFoundException) {
                    Log.w("CAS.AI", "Analytics handler have no context")
                } catch (classE: ClassNotFoundException) {
                    if (Session.debugMode) Log.d("CAS.AI", "Analytics Class Not Found. $classE")
                    // Clearing the handler turns off the renderer path for every later impression,
                    // while `ActivityNotFoundException` keeps it for the next try.
                    analytics.handler = null
                } catch (e: Throwable) {
                    e.printStackTrace("Analytics: ", e)
                    analytics.handler = null
                }
            }

            // SuperProps will work for any handler and even if no handler
            val analyticsFlags = analytics.flags
            // This path runs when bit 0x80 or 0x100 is set, independently of the renderer branch
            // above.
            if (analyticsFlags and 0x80 == 0x80 || analyticsFlags and 0x100 == 0x100) {
                // An impression is logged individually unless bit 0x400 is set, or bit 0x800 is
                // set and the ad is a Banner. In those cases, only its revenue is accumulated. For
                // example, flags 0x880 with a Banner impression takes the else branch.
                if (analyticsFlags and 0x400 != 0x400
                    && (analyticsFlags and 0x800 != 0x800 || impressionData.adType != AdType.Banner)
                ) {
                    analytics.logImpression(networkIdentifier, formatName, impressionData.identifier, cpm)
                } else {
                    if (cpm > 0f) {
                        // Same millionths scale as the depth revenue above, kept under its own
                        // preferences key.
                        Session.impressionRevenueBundle += (cpm * 1_000_000.0).roundToLong()
                        val prefsContext = Session.contextService.context
                        if (prefsContext != null) {
                            try {
                                val preferences = prefsContext.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)
                                preferences.edit {
                                    putLong("impression_revenue_bundle", Session.impressionRevenueBundle)
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace("Edit CAS Prefs failed: ", e)
                            }
                        }
                    }
                }
            }
        }
        // Produces e.g. `Banner Ad Impression <network> | Value: <price> | UnitId: <id>`. The
        // Value part appears only for a positive cpm, and the CreativeId part only when non-null.
        val log = StringBuilder(formatName).append(" Ad Impression ")
        log.append(com.bumptech.glide.e_2.m(networkName))

        if (cpm > 0f) {
            log.append(" | Value: ")
            log.append(Session.formatForPrice.format(cpm))
        }
        impressionData.creativeIdentifier?.let { creative ->
            log.append(" | CreativeId: ")
            log.append(creative)
        }
        log.append(" | UnitId: ").append(impressionData.identifier)
        Log.i("CAS.AI", log.toString())
    }

    /**
     * Overwrites all bits, so a following `onShown` returns at once and nothing is recorded for
     * this content.
     */
    open fun onError(agent: AdAgent, error: Throwable?) {
        // Marks the content as already shown and recorded
        flags = FLAG_SHOWN or FLAG_RECORDED
    }

    fun sendAnalyticsEvent(action: String, agent: AdAgent) {
        // No event is built while the session is paused or for an agent without a network name.
        if (Session.isPaused() || agent.network.isEmpty()) return

        val manager = controller.manager ?: return

        val networkName = agent.network
        val waterfall = manager.remoteConfig.waterfall
        val analytics = Session.config
        // Source bits: `LastPage` is 4, a `NetworkAgent` is 2, any other agent is 1. With
        // analytics flags 0x3, for example, `LastPage` events are dropped.
        val sourceFlag = if (networkName == "LastPage") {
            4
        } else if (agent is NetworkAgent) {
            2
        } else {
            1
        }
        // Only when the analytics flags allow this source
        if (analytics.flags and sourceFlag == sourceFlag) {
            val event = Bundle()
            event.putString("ad", agent.adType.name)
            event.putString("action", action)
            event.putString("adapter", (agent.networkInfo as AgentNetworkInfo).adapterName())

            if (action == "TryShow") {
                try {
                    // The price is only added for `TryShow`. Accuracy 2 reports 0; otherwise a cpm
                    // of 1.5 becomes 1500. A failure reading the cpm leaves the price out but
                    // still sends the event.
                    if (agent.priceAccuracy == 2) {
                        event.putLong("price", 0)
                    } else {
                        // Price is sent as CPM x1000
                        event.putLong("price", (agent.cpm * 1000).roundToLong())
                    }
                } catch (e: Throwable) {
                    e.printStackTrace("Analytics cpm failed: ", e)
                }
            }
            if (waterfall != null && waterfall.isNotEmpty()) {
                event.putString("waterfall", waterfall)
            }
            analytics.logEvent(event, "PSV_AdEvent")
        }
    }

    /**
     * Setting the bit is idempotent; subclasses override this to add their own finish handling.
     */
    open fun markFinished() {
        if (flags and FLAG_FINISHED == FLAG_FINISHED) return

        flags = flags or FLAG_FINISHED
    }

    fun onShown(agent: AdAgent) {
        val state = flags
        // Only the first call per content proceeds; later calls do nothing.
        if (state and FLAG_SHOWN == FLAG_SHOWN) return

        flags = state or FLAG_SHOWN

        // Record impression and callback to listener
        val impression = AdImpression(agent)

        impression.creativeIdentifier?.let { creative ->
            agent.log("Shown creative: $creative")
        } ?: agent.log("Shown")

        val task = AdCallbackTask(listener)
        // When the agent waits for payments or the impression was already recorded, the listener
        // gets code 5 without recording. Otherwise the impression is recorded first and then code
        // 7 is scheduled.
        if (agent.isWaitForPayments || flags and FLAG_RECORDED == FLAG_RECORDED) {
            task.schedule(5, impression)
        } else {
            recordImpression(agent, impression)
            task.schedule(7, impression)
        }
    }

    companion object {
        // Bits of flags
        private const val FLAG_SHOWN = 1 // Only first shows will be callback
        private const val FLAG_RECORDED = 2 // Impression has already been recorded
        private const val FLAG_FINISHED = 4 // Only first finish events will be callback
    }
}
