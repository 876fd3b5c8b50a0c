/*
 * Drives one attempt to show a full-screen ad and what follows it. show picks an activity and
 * refuses while another handler's ad is still inside its ten-second window or the app is paused.
 * Otherwise it shows, in order of preference, a ready agent, an integration report in integration
 * mode, a redirect to the interstitial for rewarded ads, or the last-page ad; failing all of these
 * it reports why nothing could be shown. showAgent puts this handler in the shared current slot
 * and posts the display task. The agent later calls onAdClosed or onAdShowFailed, which clear the
 * slot through reset, release the agent through finishShow and, on failure, retry with a fresh
 * handler.
 */
package com.velvovik.internal.content

import ads.AdCallback
import ads.AdType

import android.app.Activity
import android.os.Bundle
import android.util.Log

import androidx.appcompat.widget.B1_2

import com.velvovik.adapters.exchange.rendering.sdk.SdkHelper
import com.velvovik.adapters.exchange.rendering.video.MultiTypeListener as ListenerQueue
import com.velvovik.internal.bidding.BidHelper
import com.velvovik.internal.consent.TaskRunnable
import com.velvovik.internal.impl.BrokenAdapter
import com.velvovik.internal.integration.IntegrationAgent
import com.velvovik.internal.integration.IntegrationItem
import com.velvovik.internal.integration.IntegrationStatus
import com.velvovik.internal.lastpagead.LastPageAgent
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdAgent
import com.velvovik.sdk.base.b_2 as CancellableTask
import com.velvovik.sdk.base.CASHandler

import cas.CAS

import utils.Helpers

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong

internal class ContentShowHandler(
    controller: AdController,
    listener: AdCallback?
) : AdContent(controller, listener) {

    /**
     * Passed to Helpers.cancelTask by reset whenever a show ends or is abandoned.
     */
    @JvmField
    val pendingQueue = ListenerQueue(2)

    /**
     * Set by showAgent. A later show reads it from the current handler to name the network in the
     * Displayed failure.
     */
    @JvmField
    var shownAgent: AdAgent? = null

    /**
     * Set at the start of each show. A later show compares it with the current handler's value to
     * decide whether that ad still counts as visible.
     */
    @JvmField
    var shownTime = 0L

    /**
     * Passed to the main-thread scheduler together with the display task, and copied into retry
     * and redirect handlers so that they keep the same value.
     */
    @JvmField
    var attempt = 0

    /**
     * A handler that is no longer current ignores the close, so a late callback from a replaced
     * show cannot clear the newer show's state.
     */
    override fun onAdClosed(agent: AdAgent) {
        if (this != current) return

        ServiceLocator.activityTracker?.ignoreUntil = System.currentTimeMillis() + 10000L
        val controller = this.controller
        // The close time of an interstitial goes into the shared lastInterstitialTime, which every
        // handler sees.
        if (controller.adType == AdType.Interstitial) {
            lastInterstitialTime.set(System.currentTimeMillis())
        }
        // reset runs before the listener events are queued, so a show started from the close
        // callback finds no current handler.
        reset()

        // bit 4 of the state marks a completed impression
        val completedBit = flags and 4

        // Interstitials report completion on every close; other types do so only when the flags
        // carry the value 4.
        if (completedBit != 0 || controller.adType == AdType.Interstitial) {
            agent.log("Completed")
            AdCallbackTask(listener).schedule(1, Unit)
        }
        agent.log("Closed")
        sendAnalyticsEvent("Closed", agent)
        AdCallbackTask(listener).schedule(2, Unit)

        // The agent is released and loading resumes only after both events are queued.
        finishShow(agent)
    }

    /**
     * The flags are set to 3 even when this handler is no longer current. For the current handler,
     * the agent gets an error delay of 30 with the error text, and then a new show starts with a
     * fresh handler that keeps the same attempt value.
     */
    override fun onAdShowFailed(agent: AdAgent, e: Throwable) {
        flags = 3
        if (this != current) return

        agent.warning("Show failed: $e")
        agent.setErrorDelay(e.message.toString(), 30, -1)
        reset()
        sendAnalyticsEvent("Fail:$e", agent)

        // Only Exception subclasses reach the controller; an Error is logged and sent to analytics
        // but not reported as an agent error.
        if (e is Exception) controller.onAgentError(agent, e)
        finishShow(agent)

        // The retry passes no activity, so show reuses the activity held by the controller or asks
        // the activity tracker.
        ContentShowHandler(controller, listener).apply {
            attempt = this@ContentShowHandler.attempt
        }.show(null)
    }

    /**
     * Queues the error text for the listener as event 3. When a message is given and config flag
     * 0x10 is set, it also logs a CAS_Fail analytics event with the ad type and the message, so a
     * null message skips analytics, as in the timeout case in show.
     */
    fun reportFailure(code: Int, message: String?) {
        val logMessage = util.AdUtils.createError(code)
        val controller = this.controller
        // Code 0 is not logged here, because the no-activity and timeout paths log their own error
        // first.
        if (code != 0 && ServiceLocator.debugMode) {
            com.bumptech.glide.c_2.s0(Log.DEBUG, controller.logTag(), "Show Failed: $logMessage")
        }
        AdCallbackTask(listener).schedule(3, logMessage)
        message?.let {
            val config = ServiceLocator.config
            val adName = controller.adType.name
            if ((config.flags and 0x10) == 16) {
                val bundle = Bundle()
                bundle.putString("ad", adName)
                bundle.putString("action", "ShowSkipped")
                bundle.putString("msg", it)
                config.logEvent(bundle, "CAS_Fail")
            }
        }
    }

    fun show(activity: Activity?) {
        val controller = this.controller
        // Without a manager the call returns without reporting any failure.
        val manager = controller.manager ?: return
        val activityHolder = controller.activityHolder

        // A given activity replaces the stored weak reference. Otherwise the stored activity is
        // used, then the tracker's, and if neither exists the call fails as NoContext.
        val loadActivity = if (activity != null) {
            activityHolder.value = WeakReference(activity)
            activity
        } else {
            ((activityHolder.value as WeakReference<*>?)?.get() as? Activity) ?: run {
                (ServiceLocator.activityTracker.getActivity() ?: run {
                    Helpers.log(Log.ERROR, controller.logTag(), ": Activity to present ads are lost")
                    reportFailure(0, "NoContext")
                    return
                })
            }
        }

        // shownTime is set before the comparison below, so the elapsed time is measured from this
        // attempt.
        val time = System.currentTimeMillis()
        shownTime = time
        val shown = current
        if (shown != null) {
            // an ad shown less than 10 seconds ago is still treated as visible
            if (shown.shownTime + 10000L < time) {
                // Example: a show at 25000 ms after one at 12000 ms is past the 22000 ms limit, so
                // 13000 is logged.
                val skippedElapsedMs = shownTime - shown.shownTime
                com.bumptech.glide.c_2.s0(
                    Log.ERROR,
                    controller.logTag(),
                    "Visible ads skipped after timeout: $skippedElapsedMs"
                )
                // The stale handler reports a failure without analytics but is not reset; this
                // handler takes the current slot only when showAgent runs.
                shown.reportFailure(0, null)
            } else {
                // Inside the window the new request fails with code 2002 and the visible ad's
                // network name.
                reportFailure(2002, "Displayed:${shown.shownAgent?.network}")
                return
            }
        }

        if (ServiceLocator.isAppPaused()) {
            reportFailure(2003, "AppPaused")
            return
        }

        // A ready agent from the controller takes priority over every fallback below.
        controller.findReadyAgent()?.let {
            showAgent(it, loadActivity)
            return
        }

        val waterfall = controller.waterfall
        // In integration mode, no ad is shown; instead a report on every adapter found is built
        // and shown through an IntegrationAgent.
        if (ServiceLocator.isIntegrationMode()) {
            val context = loadActivity.applicationContext
            val report = B1_2().apply {
                a = context
                val managerId = Helpers.getManagerId(manager)
                b = managerId
                val info = BidHelper.getServerInfo(context, managerId)
                c = info
                d = manager.remoteConfig
                e = arrayListOf<IntegrationItem>()
                f = IntegrationStatus()
                val sdkVersions = hashMapOf(
                    "AdMob" to "23.2.0.0",
                    "Vungle" to "7.4.0.1",
                    "Kidoz" to "9.1.2.0",
                    "Chartboost" to "9.7.0.0",
                    "Unity" to "4.12.1.0",
                    "AppLovin" to "12.6.0.0",
                    "SuperAwesome" to "9.4.0.0",
                    "Facebook" to "6.17.0.1",
                    "InMobi" to "10.7.5.0",
                    "myTarget" to "5.20.1.0",
                    "PSVTarget" to "3.9.2",
                    "IronSource" to "8.2.1.1",
                    "Yandex" to "27.2.0.2",
                    "DTExchange" to "8.3.0.0",
                    "Mintegral" to "16.8.11.0",
                    "Pangle" to "6.1.0.7",
                    "HyprMX" to "6.4.1.0",
                    "Smaato" to "22.0.2.1",
                    "StartIO" to "5.0.2.0",
                    "Bigo" to "4.9.0.0",
                    "Madex" to "1.5.1.1",
                    "LoopMe" to "9.0.5.0",
                    "Ogury" to "5.8.0.0",
                    "CASExchange" to "3.9.1",
                    "PSVTarget" to "3.9.2"
                )

                // Each adapter lands in one of three lists: items with status 8 go to notAdapters,
                // passing items to list, and names whose class cannot be created to
                // missingAdapters.
                val list = (e as ArrayList<IntegrationItem>)
                val notAdapters = ArrayList<IntegrationItem>()
                val missingAdapters = ArrayList<IntegrationItem>()
                com.bumptech.glide.e_2.X().forEach {
                    if (it.isEmpty()) return@forEach

                    val adapterName = com.bumptech.glide.e_2.m(it)

                    val adapter = try {
                        SdkHelper.createAdapter(it)
                    } catch (e: ClassNotFoundException) {
                        // If a class with the com.cleversolutions prefix and this adapter's suffix
                        // exists, the adapter counts as present but broken rather than missing.
                        if (Helpers.findClass("com.cleversolutions${SdkHelper.getAdapterSuffix(it)}") != null) {
                            BrokenAdapter(adapterName, "")
                        } else {
                            val status = IntegrationStatus("Not integrated", status = 7)
                            missingAdapters.add(IntegrationItem(adapterName, status))
                            return@forEach
                        }
                    } catch (e: Throwable) {
                        // Any other creation failure keeps the adapter, with the exception text as
                        // its error.
                        BrokenAdapter(adapterName, e.toString())
                    }

                    val item = IntegrationItem(adapterName)
                    try {
                        val adapterVersion = adapter.adapterVersion
                        // A name absent from sdkVersions passes null as the second argument to
                        // B1_2.x.
                        val newVersion = sdkVersions[it]
                        item.adapterStatus = if (B1_2.x(adapterVersion, newVersion)) {
                            IntegrationStatus(adapterVersion, status = 1)
                        } else {
                            IntegrationStatus(
                                adapterVersion,
                                "The Adapter is not supported, please try update version to $newVersion",
                                8
                            )
                        }
                        // A broken adapter gets an Invalid SDK status carrying its error. For
                        // other adapters, the network class, details, SDK version and required
                        // minimum are read, and an integration error from the adapter turns a
                        // passing version into status 8.
                        item.sdkStatus = if (adapter is BrokenAdapter) {
                            IntegrationStatus("Invalid", adapter.errorMessage ?: "", 8)
                        } else {
                            val className = adapter.networkClass.java.name
                            item.details = v(adapter, it)
                            val sdkVersion = adapter.versionAndVerify
                            val minVersion = adapter.requiredVersion
                            if (B1_2.x(sdkVersion, minVersion)) {
                                adapter.getIntegrationError(context)?.let { errorMsg ->
                                    IntegrationStatus(sdkVersion, errorMsg, 8)
                                } ?: IntegrationStatus(sdkVersion, className, 1)
                            } else {
                                IntegrationStatus(
                                    sdkVersion,
                                    "Minimum ad network sdk version required: \n$minVersion",
                                    8
                                )
                            }
                        }
                    } catch (ignored: Throwable) {
                        // An exception while reading versions marks only the SDK as not
                        // integrated; any adapter status already set stays.
                        item.sdkStatus = IntegrationStatus("Not integrated", status = 8)
                    }

                    // Status 8 on either side moves the item to the failing group.
                    if (item.sdkStatus.status.toInt() == 8 || item.adapterStatus.status.toInt() == 8) {
                        notAdapters
                    } else {
                        list
                    }.add(item)
                }
                // Failing items go before passing ones. Missing adapters are appended only after
                // the summary is computed, so they do not count toward it.
                list.addAll(0, notAdapters)
                // Example: 3 passing and 2 failing items give a list size of 5 and the summary 3/5
                // with status 7. With no items at all, the summary is 0 over the missing count,
                // with status 8.
                f = if (notAdapters.isNotEmpty()) {
                    IntegrationStatus(
                        "${list.size - notAdapters.size}/${list.size}",
                        status = 7,
                        title = "Mediation adapters "
                    )
                } else if (list.isNotEmpty()) {
                    IntegrationStatus("${list.size}", status = 1, title = "Mediation adapters ")
                } else {
                    IntegrationStatus("0/${missingAdapters.size}", status = 8, title = "Mediation adapters ")
                }

                list.addAll(missingAdapters)

                val isoCode = info?.countryCode
                // Without server info the country row is a default IntegrationStatus.
                g = if (isoCode != null) {
                    IntegrationStatus(isoCode, status = 1, title = "Country ISO code")
                } else {
                    IntegrationStatus()
                }
            }
            showAgent(IntegrationAgent(report, waterfall, Helpers.createUnitInfo()), loadActivity)
            return
        }

        // left unset, so a not ready rewarded ad is redirected to the interstitial
        val allowInterstitialRedirect: Boolean? = null
        if (controller.adType == AdType.Rewarded && allowInterstitialRedirect != false) {
            if (ServiceLocator.debugMode) {
                Helpers.log(Log.DEBUG, controller.logTag(), ": Ad not ready. But impression redirected to Interstitial Ad")
            }
            // The rewarded request goes to a new handler for the manager's interstitial
            // controller, with the same listener, activity and attempt value.
            ContentShowHandler(manager.interstitialMediator, listener).apply {
                this.attempt = this@ContentShowHandler.attempt
            }.show(loadActivity)
            return
        }

        // Next fallback: the manager's active ad, wrapped in a LastPageAgent.
        manager.activeAd?.let {
            showAgent(LastPageAgent(it, waterfall, Helpers.createUnitInfo()), loadActivity)
            return
        }

        // Nothing can be shown, so the failure code is chosen as follows: 2 without network, 6
        // when neither the waterfall nor bidding has units, and otherwise 1001, as Loading while
        // the waterfall position is short of its end or bidding is pending or active, and as
        // NoFill after that.
        reset()
        if (!ServiceLocator.network.isConnected()) {
            reportFailure(2, "NoNet")
        } else {
            val layoutCount = waterfall.units.size
            val bidding = controller.bidding
            if (layoutCount == 0 && bidding.units.size == 0) {
                reportFailure(6, "NoConfig")
            } else {
                if (waterfall.position < layoutCount || bidding.pendingUnit != null || bidding.loadJob.isActive) {
                    reportFailure(1001, "Loading")
                } else {
                    reportFailure(1001, "NoFill")
                }
            }
        }
        // Loading resumes even though no agent was shown.
        finishShow(null)
    }

    /**
     * Assumes the checks in show have passed, since it overwrites the shared current slot without
     * testing it.
     */
    fun showAgent(agent: AdAgent, loadActivity: Activity?) {
        val controller = this.controller
        // When CAS.settings.c() returns 5, the load state becomes 3 here and finishShow then
        // leaves loading alone.
        if (CAS.settings.c() == 5) {
            controller.loadState = 3
        }

        current = this
        shownAgent = agent
        sendAnalyticsEvent("TryShow", agent)
        agent.log("Try show", true)
        agent.setStatusCode(0)
        agent.setContentListener(this)
        // The display runs later on the main thread through a TaskRunnable with code 2, and its
        // outcome comes back through the content listener set above.
        CASHandler.mainThread.b(attempt, TaskRunnable(2, agent, loadActivity))
    }

    /**
     * Clears the shared current slot and the shared timer whichever handler set them.
     */
    fun reset() {
        current = null
        shownAgent = null
        timeoutTimer?.cancel()
        timeoutTimer = null
        Helpers.cancelTask(pendingQueue)
    }

    /**
     * Releases the agent through Helpers and its manager. Unless CAS.settings.c() returns 5, it
     * also resets the load state to 0 (a state of 4 is kept) and asks the controller to continue
     * loading.
     */
    fun finishShow(agent: AdAgent?) {
        agent?.let {
            Helpers.releaseAgent(it)
            it.manager?.onAgentReleased(it)
        }
        if (CAS.settings.c() != 5) {
            controller.run {
                if (loadState != 4) {
                    loadState = 0
                }
                continueLoading()
            }
        }
    }

    companion object {
        /**
         * Shared by all handlers and controllers, so only one show is tracked at a time.
         */
        @JvmField
        var current: ContentShowHandler? = null

        /**
         * Cancelled and cleared on every reset.
         */
        @JvmField
        var timeoutTimer: CancellableTask? = null

        /**
         * Written in this class only when an interstitial closes.
         */
        @JvmField
        val lastInterstitialTime = AtomicLong(0)

    }
}
