/*
 * Drives the refresh timer of one banner network agent and reaches its banner view only through a
 * weak reference in `container`. Construction makes this object the agent's content and load
 * listener and its own `AdCallback`. `q` stores the handler and starts the loop, and `run` is the
 * tick executed through that handler (`cancel` removes `this` from it). Each tick counts up while
 * refresh is not paused. When the count reaches the view's `refreshInterval`, the loop stops and
 * the view loads the next ad. Losing the view destroys the agent, and `onHidden` tears down the
 * visible ad.
 */
package com.velvovik.internal.content

import ads.AdStatusHandler
import ads.AdCallback
import ads.AdType
import android.os.Handler
import android.util.Log
import android.view.View
import views.BannerAdView2 as AdBannerView
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.services.ServiceLocator as Session
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.NetworkAgent
import com.velvovik.sdk.base.b_2
import utils.Helpers as AdHelpers
import holders.ActivityAdListener
import logging.printStackTrace
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class BannerRefresher(
    val agent: NetworkAgent,
    controller: AdController
) : AdContent(controller, null), b_2, AdCallback {
    /**
     * Counts ticks of `run` while the agent's refresh is not paused. It resets to 0 when a refresh
     * fires, and `onHidden` compares it against the interval as well.
     */
    @Volatile
    var refreshCounter = 0
    var handler: Handler? = null

    // Holds a weak reference to the banner view
    val container = ActivityAdListener(null, 26)
    /**
     * True from `q` until `cancel`, a fired refresh, a disabled manager or a lost view;
     * `getAndSet` lets each stop path act only once.
     */
    val running = AtomicBoolean(false)

    init {
        agent.contentListener = this
        agent.loadListener = this
        // The base class's `onShown` callbacks therefore come back to this object, whose
        // `AdCallback` methods here are empty.
        listener = this
    }

    override fun isActive(): Boolean
        = running.get()

    override fun onAdShown(ad: AdStatusHandler) {
    }

    override fun onShowFailed(message: String) {
    }

    override fun onAdRefreshed(agent: AdAgent) {
        // Refresh the banner ad if agent is the same
        if (this.agent != agent) return

        // A refreshable agent is only logged; otherwise the same agent is bound again to the
        // current banner view.
        if (this.agent.refreshable) {
            agent.log("The ad was refreshed outside of CAS control")
            return
        }
        agent.log("The ad refresh interval has been reset", true)
        try {
            // A missing reference or a collected view leaves the call skipped.
            val bannerView = (container.value as WeakReference<*>?)?.get() as AdBannerView?
            bannerView?.setLoadedAgent(agent, controller)
        } catch (e: Throwable) {
            e.printStackTrace("Banner refresh: ", e)
        }
    }

    override fun onClosed() {
    }

    override fun cancel() {
        // A second `cancel` finds `running` already false and neither logs nor touches the
        // handler.
        if (running.getAndSet(false)) {
            agent.log("Refresh loop canceled", true)
            handler?.removeCallbacks(this)
            handler = null
        }
    }

    override fun onAdClicked() {
        val bannerView = (container.value as WeakReference<*>?)?.get() as AdBannerView?
        if (bannerView != null) {
            val adListener = bannerView.adListener
            if (adListener != null) {
                adListener.onBannerClick()
            }
        }
    }

    override fun onAdEnded(agent: AdAgent) {
        if (this.agent != agent) return

        agent.log("The ad has ended, the next ad is loading")
        // Detaching as load listener stops further load callbacks from this agent before the view
        // destroys the current ad.
        agent.loadListener = null
        val bannerView = (container.value as WeakReference<*>?)?.get() as AdBannerView?
        bannerView?.destroyCurrentAd(1001, true)
    }

    /**
     * Replaces the base behaviour entirely: no finished bit is set, and a failing
     * `impressionComplete` is downgraded to a warning.
     */
    override fun markFinished() {
        try {
            agent.impressionComplete()
        } catch (e: Throwable) {
            agent.warning("Impression complete: $e")
        }
    }

    /**
     * Handler that runs this refresh loop; the loop is active from here until it stops.
     */
    override fun q(handler: Handler) {
        this.handler = handler
        running.set(true)
    }

    override fun run() {
        val bannerView = (container.value as WeakReference<*>?)?.get() as AdBannerView?
        if (bannerView == null) {
            // Only the first tick after the view is gone logs and destroys the agent.
            if (running.getAndSet(false)) {
                agent.log("Ad banner container lost")
                AdHelpers.destroyAgent(agent)
            }
        } else if (!Session.isHalted()) {
            val manager = bannerView.manager
            // Stop the loop when Banner ads are disabled
            if (manager?.isEnabled(AdType.Banner) != false) {
                // Count refresh ticks while refresh is not paused
                if (!agent.refreshPaused.get()) {
                    // With an interval of 30, the 30th counted tick fires, provided `sizeId` is
                    // not 2, the agent is refreshable and the view is not in its loaded state.
                    // `running` then stays false until `q` is called again.
                    refreshCounter++
                    if (agent.sizeId != 2 && agent.refreshable
                        && !bannerView.inLoadedState
                        && bannerView.refreshInterval > 0
                        && bannerView.refreshInterval <= refreshCounter
                    ) {
                        running.set(false)
                        refreshCounter = 0
                        bannerView.loadNextAd()
                    }
                }
            } else {
                agent.log("Refresh ad job canceled: Banner manager is disabled")
                // A disabled Banner manager destroys the shown ad and ends the loop instead of
                // counting.
                bannerView.destroyCurrentAd(1002, true)
                running.set(false)
            }
        }
    }

    /**
     * Hides the current ad and clears the container.
     */
    fun onHidden(container: AdBannerView) {
        // Stopping the loop first keeps ticks from running during the teardown below.
        cancel()
        val myBanner = agent.view
        // Pausing and hiding only happen once; a view already `GONE` is left alone.
        if (myBanner != null && myBanner.visibility != View.GONE) {
            try {
                agent.log("Hidden ads", true)
                agent.pause()
            } catch (e: Throwable) {
                agent.warning("Exception on pause: $e")
            }
            myBanner.visibility = View.GONE
        }
        try {
            container.removeAllViewsInLayout()
        } catch (e: Throwable) {
            agent.warning("Remove all child: $e")
        }
        // Load the next ad right away when the refresh interval has already passed
        if (agent.sizeId == 2 && agent.refreshable
            && !container.inLoadedState
            && container.refreshInterval > 0
            && container.refreshInterval <= refreshCounter
        ) {
            // This mirrors `run`: agents with `sizeId` 2 are never refreshed by the tick, only
            // here, using the counter accumulated before `cancel`.
            if (Session.debugMode) AdHelpers.log(
                Log.VERBOSE,
                "BannerView" + container.size,
                ": Try load new ad on hidden"
            )
            container.loadNextAd()
        }
    }
}
