/*
 * Runs one of many small tasks chosen by an integer kind, and each branch casts the shared target
 * to the type it expects before acting on it. The branches handle several jobs: refreshing the
 * activity menu and recreating activities, with a reflective relaunch path below API 28; forcing
 * process-lifecycle pause and stop events; passing a Lottie task's finished result to its
 * listeners; and building native ad views from Bigo, Pangle and Vungle ad objects. Kind 17 is a
 * visibility check that measures how much of an ad view is exposed, fires impressions, drives
 * video playback and MRAID exposure events, and reposts itself every 200 ms while needed. Other
 * branches update browser buttons and close icons. The last branch handles an activity resume,
 * which may show a "return to app" interstitial.
 */
package androidx.activity

import ads.AdType
import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.compat.Clock
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.utils.Logger
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.chartboost.sdk.impl.gd
import com.chartboost.sdk.impl.o9
import com.valrarix.mobmods.R
import com.velvovik.adapters.bigo.BigoNativeAd
import com.velvovik.adapters.bigo.BigoNativeRenderer
import com.velvovik.adapters.exchange.ExchangeLog
import com.velvovik.adapters.exchange.api.exceptions.AdException
import com.velvovik.adapters.exchange.api.rendering.VideoRenderer
import com.velvovik.adapters.exchange.rendering.interstitial.CloseIconHost
import com.velvovik.adapters.exchange.rendering.loading.CreativeLoader
import com.velvovik.adapters.exchange.rendering.models.AdEvent
import com.velvovik.adapters.exchange.rendering.models.AdModel
import com.velvovik.adapters.exchange.rendering.models.ExposureTracker
import com.velvovik.adapters.exchange.rendering.models.RenderedAdModel
import com.velvovik.adapters.exchange.rendering.mraid.methods.MraidMethodHolder
import com.velvovik.adapters.exchange.rendering.utils.exposure.ExposureCalculator
import com.velvovik.adapters.exchange.rendering.utils.exposure.ExposureResult
import com.velvovik.adapters.exchange.rendering.video.VideoAdRenderer
import com.velvovik.adapters.exchange.rendering.video.VideoEvent
import com.velvovik.adapters.exchange.rendering.views.browser.AdBrowserActivity
import com.velvovik.adapters.exchange.rendering.views.browser.BrowserControls
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialCloseHelper
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialView
import com.velvovik.adapters.exchange.rendering.views.webview.MraidWebView
import com.velvovik.adapters.pangle.PangleNativeAd
import com.velvovik.adapters.pangle.PangleNativeRenderer
import com.velvovik.adapters.vungle.VungleNativeAd
import com.velvovik.adapters.vungle.VungleNativeRenderer
import com.velvovik.internal.content.BannerRefresher
import com.velvovik.internal.content.ContentShowHandler
import com.velvovik.internal.impl.InitManager
import com.velvovik.sdk.nativead.NativeAdLayout
import com.velvovik.internal.services.ActivityTracker
import com.velvovik.internal.services.ServiceLocator
import cas.CAS
import compat.RecreateCallbacks
import compat.RecreateReflection
import compat.RendererHolderImpl
import logging.Logs
import features.FeatureGate
import sg.bigo.ads.api.NativeAd
import sorting.RectAreaComparator
import strings.Strings
import utils.Helpers
import java.lang.ref.WeakReference
import java.util.Collections
import kotlin.math.max

/**
 * Runs one of many small posted tasks, picked by kind; target is cast to the type that branch
 * expects, so a mismatched kind and target pair throws ClassCastException when run.
 */
// The library keeps these fields private.
private fun field(target: Any, name: String) = target.javaClass.getDeclaredField(name).apply { isAccessible = true }

/**
 * Holds the target strongly for as long as the runnable is queued, and keeps the kind fixed. A
 * caller posts the same instance again to repeat the same job on the same object.
 */
class d_2(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Returns nothing. Several branches exit early with a bare return when their preconditions
     * fail, which skips the rest of that branch only.
     */
    override fun run() {
        // Kind 3, negative kinds and any kind above 28 all fall into the else branch, which casts
        // the target to ActivityTracker.
        when (kind) {
            0 -> {
                (target as ComponentActivity).invalidateOptionsMenu()
            }
            1 -> {
                // The stored task in c runs at most once through this path, because c is cleared
                // right after it runs. If that task throws, c is not cleared, and a later run will
                // try it again.
                val runnable = target as m_2
                val pending = runnable.c
                if (pending != null) {
                    pending.run()
                    runnable.c = null
                }
            }
            2 -> {
                n_2.a(target as n_2)
            }
            4 -> {
                // Finishing activities are left alone, so a recreate is never requested for one
                // that is already being torn down.
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 up, the branch always uses the framework recreate() and skips
                    // all the reflection below.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // isLegacy is true only on API 26 and 27. On those levels the reflected
                        // relaunch method must exist, or the attempt is skipped.
                        val isLegacy = sdk == 26 || sdk == 27
                        val relaunchMethod = RecreateReflection.relaunchMethod
                        // Every failed attempt falls back to a plain recreate() below
                        run attempt@{
                            // The attempt needs at least one fallback field on every level below
                            // 28. On 26 and 27 it also needs relaunchMethod. For example, on API
                            // 25 with relaunchMethod null and tokenFieldFallback present, the
                            // attempt goes ahead and calls activity.recreate() inside the callback
                            // setup.
                            if ((!isLegacy || relaunchMethod != null) &&
                                (RecreateReflection.tokenFieldFallback != null || RecreateReflection.threadFieldFallback != null)
                            ) {
                                val token: Any
                                val thread: Any
                                val application: Application
                                val callbacks: RecreateCallbacks

                                try {
                                    // A null token or thread, or any throw while reading the
                                    // fields or registering the callbacks, leaves the attempt.
                                    // Control then reaches the plain recreate() after the run
                                    // block.
                                    token = RecreateReflection.tokenField[activity] ?: return@attempt
                                    thread = RecreateReflection.threadField[activity] ?: return@attempt
                                    application = activity.application
                                    callbacks = RecreateCallbacks(activity)
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                } catch (t: Throwable) {
                                    return@attempt
                                }

                                val handler = RecreateReflection.handler
                                try {
                                    // This task is queued on the shared handler before the
                                    // relaunch call. The finally block queues a second task after
                                    // it, so the second post happens even when the relaunch
                                    // throws.
                                    handler.post(androidx.appcompat.widget.j_2(callbacks, token, 2))
                                    try {
                                        if (isLegacy) {
                                            // The argument array must match the reflected method's
                                            // parameters. A mismatch makes invoke throw, the
                                            // finally block still posts its task, the empty catch
                                            // swallows the error, and the plain recreate() after
                                            // the block runs instead.
                                            val args = arrayOf(token, null, null, 0, false, null, null, false, false)
                                            relaunchMethod!!.invoke(thread, *args)
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        handler.post(androidx.appcompat.widget.j_2(application, callbacks, 3))
                                    }
                                    // Because run is inlined, this return leaves run() entirely. A
                                    // successful reflective relaunch therefore skips the fallback
                                    // recreate().
                                    return
                                } catch (t: Throwable) {
                                }
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            5 -> {
                val lifecycleOwner = target as ProcessLifecycleOwner
                // The field helper calls getDeclaredField on the runtime class only, so the
                // private counters must be declared on ProcessLifecycleOwner itself, or the lookup
                // throws NoSuchFieldException.
                val registry = lifecycleOwner.lifecycle as LifecycleRegistry
                // ON_PAUSE goes out when no activity is resumed, and mPauseSent records it.
                if (field(lifecycleOwner, "mResumedCounter").getInt(lifecycleOwner) == 0) {
                    // The flag is set before dispatching, so the stop check below already sees the
                    // pause as sent in this same run. For example, with resumed 0 and started 1,
                    // only ON_PAUSE goes out; ON_STOP waits for a later run in which started is
                    // also 0.
                    field(lifecycleOwner, "mPauseSent").setBoolean(lifecycleOwner, true)
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP needs no started activity and the pause sent, so it is never dispatched
                // before the matching pause.
                if (field(lifecycleOwner, "mStartedCounter").getInt(lifecycleOwner) == 0 && field(lifecycleOwner, "mPauseSent").getBoolean(lifecycleOwner)) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    field(lifecycleOwner, "mStopSent").setBoolean(lifecycleOwner, true)
                }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val lottieTask = target as LottieTask<Any?>
                // A null result means the task has not finished yet, so neither listener set is
                // touched on this run.
                val lottieResult = lottieTask.result
                if (lottieResult != null) {
                    val value = lottieResult.value
                    if (value != null) {
                        synchronized(lottieTask) {
                            // The listener set is copied before the loop while the task's monitor
                            // is held, so a listener that adds or removes listeners during
                            // onResult does not change the set being walked.
                            for (listener in ArrayList(field(lottieTask, "successListeners")[lottieTask] as Set<LottieListener<Any?>>)) {
                                listener.onResult(value)
                            }
                        }
                    } else {
                        // Any result without a value is treated as a failure, and its exception
                        // goes to every failure listener. A warning is logged only when there are
                        // none.
                        val exception = lottieResult.exception
                        synchronized(lottieTask) {
                            val listeners = ArrayList(field(lottieTask, "failureListeners")[lottieTask] as Set<LottieListener<Throwable>>)
                            if (listeners.isEmpty()) {
                                Logger.warning("Lottie encountered an error but no failure listener was added:", exception)
                            } else {
                                for (listener in listeners) {
                                    listener.onResult(exception)
                                }
                            }
                        }
                    }
                }
            }
            // Kinds 7 through 14 do nothing here except hand the target to a static method on its
            // own class.
            7 -> {
                AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            }
            8 -> {
                com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2)
            }
            9 -> {
                MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)
            }
            10 -> {
                MaxNativeAdView.c(target as MaxNativeAdView)
            }
            11 -> {
                MaxAdPlacer.c(target as MaxAdPlacer)
            }
            12 -> {
                com.chartboost.sdk.impl.c_2.a(target as com.chartboost.sdk.impl.c_2)
            }
            13 -> {
                gd.a(target as gd)
            }
            14 -> {
                o9.a(target as o9)
            }
            15 -> {
                val holder = target as BigoNativeAd
                // If the holder's ad is not a Bigo NativeAd, the branch returns without touching
                // nativeView or renderer.
                val nativeAd = holder.ad as? NativeAd ?: return
                val renderer = BigoNativeRenderer()
                renderer.nativeAd = nativeAd
                renderer.title = nativeAd.title
                renderer.body = nativeAd.description
                renderer.callToAction = nativeAd.callToAction
                val warning = nativeAd.warning
                // A non-empty warning is used as the sponsored text ahead of the advertiser. With
                // an empty warning, an empty advertiser becomes null. For example, warning "" and
                // advertiser "" leave sponsoredText null.
                val sponsored: String? = if (warning.isEmpty()) {
                    nativeAd.advertiser.ifEmpty { null }
                } else {
                    nativeAd.warning
                }
                renderer.sponsoredText = sponsored
                renderer.isVideo = nativeAd.creativeType == NativeAd.CreativeType.VIDEO
                // The transparent drawable is a placeholder, set only when the ad reports an icon,
                // so the icon slot's presence follows hasIcon.
                if (nativeAd.hasIcon()) {
                    renderer.icon = ColorDrawable(Color.TRANSPARENT)
                }
                renderer.adChoicesPlacement = 0
                holder.nativeView = renderer.render(holder, holder.size)
                // The renderer is kept only when rendering produced a view. A null view leaves
                // holder.renderer as it was before.
                if (holder.nativeView != null) {
                    holder.renderer = renderer
                }
            }
            16 -> {
                val loader = target as CreativeLoader
                // This branch runs as a timeout. Whenever the loader's state is anything but 3, it
                // is set to 4 and the listener receives a timeout AdException. Running it again
                // with state 4 reports the error again.
                if (loader.state != 3) {
                    loader.state = 4
                    loader.listener.onError(
                        AdException("SDK internal error", "Creative factory Timeout")
                    )
                }
            }
            17 -> {
                val tracker = target as ExposureTracker
                // The view is held weakly. Once it has been collected, tracking stops and nothing
                // is reposted.
                val view = tracker.viewRef.get()
                if (view == null) {
                    tracker.stopTracking()
                    return
                }
                // allTriggered also stays true for an empty item list, so with no items and
                // keepAlive false the check returns at once.
                var allTriggered = true
                val items = tracker.items
                var i = 0
                while (i < items.size) {
                    if (!items[i].config.triggered) {
                        allTriggered = false
                        break
                    }
                    i++
                }
                val keepAlive = tracker.keepAlive
                // When every item has already fired and keepAlive is off, the measuring loop and
                // the reschedule are both skipped, which ends the polling.
                if (allTriggered && !keepAlive) return
                for (item in tracker.items) {
                    // pending is cleared only inside the loop, so it is reset only when at least
                    // one item exists. That reset lets the repost at the end go ahead.
                    tracker.pending = false
                    val calculator = item.calculator
                    calculator.viewRef = WeakReference(view)
                    // This zero result with an empty rect stays in effect whenever the view is
                    // hidden, unfocused or fully transparent, or whenever the clip does not
                    // collapse cleanly below.
                    var result = ExposureResult()
                    result.ratio = 0.0f
                    result.visibleRect = Rect()
                    result.obstructions = null
                    // The clip starts as the view's drawing rect. That rect is empty when width or
                    // height is zero, so a zero-size view never reaches the area division below.
                    view.getDrawingRect(calculator.clipRect)
                    val obstructions = calculator.obstructions
                    obstructions.clear()
                    var collapsed = false
                    if (view.isShown && view.hasWindowFocus() && view.alpha != 0.0f) {
                        // The boolean returned here is combined with collapsed further down, and
                        // both must be true before any non-zero ratio is computed.
                        val visitedParent = calculator.visitParent(view.parent as ViewGroup?, view)
                        val originalRect = Rect(calculator.clipRect)
                        // An empty starting clip leaves collapsed false, so the result keeps its
                        // zero ratio.
                        if (!originalRect.isEmpty) {
                            var remaining = ArrayList<Rect>()
                            var split = ArrayList<Rect>()
                            // remaining and split act as a double buffer. Each obstruction is
                            // subtracted from the current pieces into split, the old list is
                            // cleared, and then the two swap, so remaining always holds the latest
                            // pieces.
                            remaining.add(calculator.clipRect)
                            val iterator = obstructions.iterator()
                            while (true) {
                                if (!iterator.hasNext()) {
                                    // Once every obstruction has been applied, the surviving
                                    // pieces are joined into one bounding box, and that box
                                    // becomes the new clip when it differs from the original.
                                    var union = Rect()
                                    for (index in 0 until remaining.size) {
                                        val rect = remaining[index]
                                        if (index == 0) {
                                            union = rect
                                        } else {
                                            union.union(rect)
                                        }
                                    }
                                    if (originalRect != union) {
                                        calculator.clipRect = union
                                        // Clip the obstructions to the new box and drop the ones outside it
                                        val size = obstructions.size
                                        var removed = 0
                                        // The obstruction list is compacted in place. For example,
                                        // take three obstructions: A fully inside the box, B
                                        // outside it, and C partly inside. A stays at index 0, B
                                        // raises removed to 1, and C's clipped copy moves to index
                                        // 1. subList(2, 3) is then cleared, leaving A and the
                                        // clipped C.
                                        for (index in 0 until size) {
                                            val rect = obstructions[index]
                                            val clipped = Rect(union)
                                            if (clipped.intersect(rect)) {
                                                if (!union.contains(rect)) {
                                                    obstructions[index - removed] = clipped
                                                } else if (removed > 0) {
                                                    obstructions[index - removed] = rect
                                                }
                                            } else {
                                                removed++
                                            }
                                        }
                                        if (removed > 0) {
                                            val start = size - removed
                                            obstructions.subList(start, removed + start).clear()
                                        }
                                    }
                                    collapsed = true
                                    break
                                }
                                ExposureCalculator.subtractRect(iterator.next(), remaining, split, 0)
                                remaining.clear()
                                // If an obstruction leaves no piece at all, the clip becomes empty
                                // and the loop breaks with collapsed still false, so the view
                                // counts as having zero exposure.
                                if (split.isEmpty()) {
                                    calculator.clipRect = Rect()
                                    break
                                }
                                val swap = split
                                split = remaining
                                remaining = swap
                            }
                        }
                        ExchangeLog.log(2, "b", "exposure: visitParent $visitedParent collapseBox $collapsed")
                        if (visitedParent && collapsed) {
                            val rects: List<Rect>
                            if (obstructions.isEmpty()) {
                                rects = ArrayList()
                            } else {
                                // Overlaps are removed so no area is counted twice. Each pass
                                // sorts the pending rects, keeps the first, and subtracts it from
                                // the pending list into nextRects. A fresh empty list then becomes
                                // the next output buffer, and the loop ends when nothing is left
                                // pending.
                                var pendingRects = ArrayList(obstructions)
                                var nextRects = ArrayList<Rect>()
                                val ordered = ArrayList<Rect>()
                                val comparator = RectAreaComparator(1)
                                while (pendingRects.size > 0) {
                                    Collections.sort(pendingRects, comparator)
                                    val first = pendingRects[0]
                                    ordered.add(first)
                                    ExposureCalculator.subtractRect(first, pendingRects, nextRects, 1)
                                    val cleared = ArrayList(pendingRects)
                                    cleared.clear()
                                    pendingRects = nextRects
                                    nextRects = cleared
                                }
                                rects = ordered
                            }
                            val width = view.width
                            val totalArea = (view.height * width).toFloat()
                            val clipWidth = calculator.clipRect.width()
                            val visibleArea = (calculator.clipRect.height() * clipWidth).toFloat()
                            var obstructedArea = 0.0f
                            for (rect in rects) {
                                val rectWidth = rect.width()
                                obstructedArea += (rect.height() * rectWidth).toFloat()
                            }
                            val clipRect = calculator.clipRect
                            result = ExposureResult()
                            // The exposure ratio is the clip area minus the obstructed area,
                            // divided by the full view area. For example, a 100x200 view (20000)
                            // with a 100x150 clip (15000) and 2000 obstructed gives 13000 / 20000
                            // = 0.65.
                            result.ratio = (visibleArea - obstructedArea) / totalArea
                            result.visibleRect = clipRect
                            result.obstructions = rects
                        }
                    }
                    ExchangeLog.log(2, item.name, result.toString())
                    val config = item.config
                    val isFlagEnabled: Boolean
                    // Either of the two feature flags switches the threshold test to a
                    // global-visible-rect measure instead of the computed ratio.
                    if (FeatureGate.isEnabled(1, 1) || FeatureGate.isEnabled(1, 6)) {
                        isFlagEnabled = true
                    } else {
                        isFlagEnabled = false
                    }
                    val minVisiblePercent = config.minVisiblePercent
                    val percentageGreaterThanThreshold: Boolean
                    if (isFlagEnabled) {
                        percentageGreaterThanThreshold = if (!view.isShown || !view.hasWindowFocus()) {
                            false
                        } else {
                            val visibleRect = item.visibleRect
                            if (!view.getGlobalVisibleRect(visibleRect)) {
                                false
                            } else {
                                val parent = view.parent
                                // On the flag path the view must have a grandparent and a positive
                                // width and height. The product of the two converted sides of the
                                // global visible rect is then compared against the same
                                // minVisiblePercent value.
                                if (parent == null || parent.parent == null
                                    || view.width <= 0
                                    || view.height <= 0
                                ) {
                                    false
                                } else {
                                    val visibleWidth = com.bumptech.glide.c_2.H(view.context, visibleRect.width().toFloat())
                                    (com.bumptech.glide.c_2.H(view.context, visibleRect.height().toFloat()) * visibleWidth).toLong() >=
                                            minVisiblePercent
                                }
                            }
                        }
                    } else {
                        // On the default path the ratio is scaled to a percentage. For example,
                        // 0.65 gives 65, which passes a minVisiblePercent of 50.
                        percentageGreaterThanThreshold = result.ratio * 100.0f >= minVisiblePercent
                    }
                    var justTriggered = false
                    if (percentageGreaterThanThreshold) {
                        // Long.MIN_VALUE marks an item whose visible period has not started. The
                        // first pass over the threshold stamps the uptime clock, and dropping back
                        // below the threshold does not reset that stamp in this code.
                        if (item.config.visibleSince == Long.MIN_VALUE) {
                            config.visibleSince = SystemClock.uptimeMillis()
                        }
                        // The item fires once it has been visible for at least minDurationMs. For
                        // example, with a 1000 ms minimum, a stamp at 5000 and now at 6200, it
                        // triggers. justTriggered is true only on the pass that flips triggered
                        // from false.
                        if (item.config.visibleSince != Long.MIN_VALUE && SystemClock.uptimeMillis() - config.visibleSince >= config.minDurationMs) {
                            justTriggered = !config.triggered
                            config.triggered = true
                        }
                    }
                    val holder = tracker.holder
                    if (holder != null) {
                        val rendererHolder = holder as RendererHolderImpl
                        val renderer = rendererHolder.renderer
                        // adType picks how the renderer is cast: 5 is a VideoRenderer, 7 is a
                        // RenderedAdModel backed by an MraidWebView, and any other value is a
                        // VideoAdRenderer.
                        when (rendererHolder.adType) {
                            5 -> {
                                val videoRenderer = renderer as VideoRenderer
                                val state = videoRenderer.state
                                // Above the threshold with state 2, the renderer moves to state 3
                                // and its player resumes. Every other case just passes the
                                // visibility flag to updateVisibility.
                                if (percentageGreaterThanThreshold && state == 2) {
                                    if (state != 2) {
                                        ExchangeLog.log(
                                            3, "e",
                                            "play() can't play " + Clock.stateText(state)
                                        )
                                    } else {
                                        videoRenderer.state = 3
                                        videoRenderer.player.resume()
                                    }
                                    ExchangeLog.log(
                                        3, "e",
                                        "handleVisibilityChange: auto show " + Clock.stateText(videoRenderer.state)
                                    )
                                } else {
                                    videoRenderer.updateVisibility(percentageGreaterThanThreshold)
                                }
                            }
                            7 -> {
                                val model: AdModel = renderer as RenderedAdModel
                                // The impression is tracked only on the pass that first triggers
                                // the item. The web view's focus, however, follows visibility on
                                // every 200 ms pass.
                                if (justTriggered && percentageGreaterThanThreshold) {
                                    ExchangeLog.log(3, "i", "Impression fired")
                                    model.eventTracker.track(AdEvent.IMPRESSION)
                                }
                                (model.view as MraidWebView).onWindowFocusChanged(percentageGreaterThanThreshold)
                                val webView = model.view as MraidWebView
                                val bridge = webView.bridge
                                if (bridge != null && bridge.mraidInterface != null) {
                                    val controller = bridge.mraidInterface.controller
                                    val exposure = result.toString()
                                    // The exposure string is sent to the page only when it differs
                                    // from the last one sent, so an unchanged exposure does not
                                    // trigger a JavaScript call on every pass.
                                    if (!TextUtils.equals(exposure, controller.properties.lastExposure)) {
                                        controller.evaluateJs(String.format("mraid.onExposureChange('%1\$s');", exposure))
                                        controller.properties.lastExposure = exposure
                                    }
                                }
                            }
                            else -> {
                                renderer as VideoAdRenderer
                                // The impression event fires once, on the triggering pass, and the
                                // impression timer is then cancelled and dropped.
                                if (percentageGreaterThanThreshold && justTriggered) {
                                    renderer.eventListener.track(VideoEvent.AD_IMPRESSION)
                                    renderer.impressionTimer!!.cancel()
                                    renderer.impressionTimer = null
                                }
                            }
                        }
                    }
                }
                // Polling continues while any item is still waiting to trigger or keepAlive is
                // set. Otherwise this run is the last one.
                var anyPending = false
                for (item in tracker.items) {
                    if (!item.config.triggered) {
                        anyPending = true
                        break
                    }
                }
                if (!anyPending && !keepAlive) return
                // The pending flag stops a second copy of checkRunnable from being queued while
                // one is already waiting.
                if (tracker.pending) {
                    return
                }
                tracker.pending = true
                tracker.handler.postDelayed(tracker.checkRunnable, 200L /* check interval */)
            }
            18 -> {
                val renderer: AdModel = target as RenderedAdModel
                // A click is recorded on the model's tracker each time this task runs, with no
                // deduplication here.
                renderer.eventTracker.track(AdEvent.CLICK)
            }
            19 -> {
                val holder = target as MraidMethodHolder
                // Only an ImageView gets its image replaced by the transparent colour. Any other
                // view, or a null view, is left unchanged.
                val view = holder.view as View?
                if (view is ImageView) {
                    view.setImageResource(android.R.color.transparent)
                }
            }
            20 -> {
                val controls = target as BrowserControls
                // Update navigation button images
                val listener = controls.browserControlsEventsListener
                // Without a listener there is no activity to ask, so the buttons keep their
                // current images and a warning is logged.
                if (listener == null) {
                    ExchangeLog.warn("b", "updateNavigationButtonsState: Unable to update state. browserControlsEventsListener is null")
                } else {
                    val backWebView = (listener.activity as AdBrowserActivity).webView
                    // A null web view is treated the same as one that cannot navigate, so each
                    // button shows its disabled image.
                    if (backWebView != null && backWebView.canGoBack()) {
                        controls.backButton.setBackgroundResource(R.drawable.mastak)
                    } else {
                        controls.backButton.setBackgroundResource(R.drawable.mast)
                    }
                    val forwardWebView = (listener.activity as AdBrowserActivity).webView
                    if (forwardWebView != null && forwardWebView.canGoForward()) {
                        controls.forwardButton.setBackgroundResource(R.drawable.mastiko)
                    } else {
                        controls.forwardButton.setBackgroundResource(R.drawable.mastik)
                    }
                }
            }
            21 -> {
                val helper = target as InterstitialCloseHelper
                // Any Exception is caught and logged, including a ClassCastException when the host
                // is not an InterstitialView, so a failed close-icon update never propagates out
                // of run.
                try {
                    val adCloseHost = helper.interstitialView
                    if ((adCloseHost as InterstitialView).closeVisible) {
                        adCloseHost.closeIconView.visibility = View.VISIBLE
                    } else {
                        // When closeVisible is false, an existing custom icon is made visible. If
                        // there is no icon, closeIconState is reset to 0 instead.
                        val closeIconHost: CloseIconHost = adCloseHost
                        val closeIcon = closeIconHost.closeIcon
                        if (closeIcon != null) {
                            closeIcon.visibility = View.VISIBLE
                        } else {
                            closeIconHost.closeIconState = 0
                        }
                    }
                } catch (th: Exception) {
                    Strings.logException(th, StringBuilder("Failed to render custom close icon: "), "b")
                }
            }
            22 -> {
                val webView = target as MraidWebView
                try {
                    // A failure here is logged with its full stack trace under the view's tag, and
                    // the expanded state is simply not set up.
                    webView.initMraidExpanded()
                } catch (e: Exception) {
                    val error = "initMraidExpanded failed: " + Log.getStackTraceString(e)
                    ExchangeLog.warn(webView.logTag, error)
                }
            }
            23 -> {
                val holder = target as PangleNativeAd
                // Unlike the Bigo and Vungle branches, the rendered view is stored directly, even
                // if it is null, and no renderer is kept on the holder.
                val ad = holder.ad as? PAGNativeAd ?: return
                holder.nativeView = PangleNativeRenderer(ad, holder)
                    .render(holder, holder.size)
            }
            24 -> {
                val holder = target as VungleNativeAd
                val nativeAd = holder.nativeAd ?: return
                val renderer = VungleNativeRenderer()
                renderer.nativeAd = nativeAd
                // Empty strings from the ad become null, so the renderer sees a missing field
                // rather than blank text. The icon URI is parsed only when the icon string is
                // non-empty.
                renderer.title = nativeAd.adTitle.ifEmpty { null }
                renderer.body = nativeAd.adBodyText.ifEmpty { null }
                renderer.callToAction = nativeAd.adCallToActionText.ifEmpty { null }
                renderer.starRating = nativeAd.adStarRating
                renderer.sponsoredText = nativeAd.adSponsoredText.ifEmpty { null }
                renderer.iconUri = nativeAd.appIcon.ifEmpty { null }?.let { Uri.parse(it) }
                renderer.adChoicesPlacement = 0
                holder.nativeView = renderer.render(holder, holder.size)
                if (holder.nativeView != null) {
                    holder.renderer = renderer
                }
            }
            25 -> {
                val refresher = target as BannerRefresher
                Helpers.setupRefreshTimer(refresher.agent)
            }
            26 -> {
                val handler = target as ContentShowHandler
                // A timeout whose handler is no longer the current one is ignored, so a stale
                // timer cannot fail a newer show.
                if (handler == ContentShowHandler.current) {
                    ContentShowHandler.timeoutTimer = null
                    Helpers.log(6, handler.controller.logTag(), ": Restart launcher activity so impression failed")
                    // The shown agent is read before reset(), so finishShow receives the value
                    // held before the reset. The failure is reported between the two steps.
                    val agent = handler.shownAgent
                    handler.reset()
                    handler.reportFailure(0, null)
                    handler.finishShow(agent)
                }
            }
            27 -> {
                val container = target as NativeAdLayout
                container.isSelected = true
            }
            28 -> {
                val app = target as Application
                // The locator is attached only while it has no context, so posting this task again
                // after attachment does nothing.
                if (ServiceLocator.contextService.context == null) {
                    ServiceLocator.attach(app)
                }
            }
            else -> {
                val tracker = target as ActivityTracker
                // pendingResume is consumed here, so only the first run after it was set does the
                // resume work. Later runs go straight to the mediation refresh.
                if (tracker.pendingResume) {
                    tracker.pendingResume = false
                    if (ServiceLocator.debugMode) {
                        Log.d("CAS.AI", "Activity Resumed")
                    }
                    // resumedAt uses wall-clock time, the same clock as the leftAt and
                    // last-interstitial comparisons below.
                    tracker.resumedAt = System.currentTimeMillis()
                    val activity = (ServiceLocator.activityTracker as ActivityTracker).getActivity()
                    val returnToApp = ServiceLocator.returnToApp
                    if (activity != null && returnToApp != null) {
                        // skipNext suppresses exactly one return-to-app check and is then cleared.
                        if (returnToApp.skipNext) {
                            returnToApp.skipNext = false
                        } else {
                            val agentRef = returnToApp.holder.ref as WeakReference<*>?
                            val manager = agentRef?.get() as InitManager?
                            when {
                                // The checks run in order. A missing manager drops the
                                // return-to-app setup for good. A show already in progress,
                                // disabled interstitials, too short an absence, the interval after
                                // the last interstitial, or remaining trial time each skip only
                                // this attempt.
                                manager == null -> {
                                    if (ServiceLocator.debugMode) {
                                        Log.d("CAS.AI", "Destroy Return to App Ad with no Mediation manager")
                                    }
                                    ServiceLocator.returnToApp = null
                                }
                                ContentShowHandler.current != null -> { }
                                !manager.isEnabled(AdType.Interstitial) -> {
                                    if (ServiceLocator.debugMode) {
                                        Log.d("CAS.AI", "Skip Return to App Ad with disabled Interstitial ads processing")
                                    }
                                }
                                else -> {
                                    val now = System.currentTimeMillis()
                                    val intervalSeconds = CAS.settings.c
                                    when {
                                        now < returnToApp.leftAt -> {
                                            if (ServiceLocator.debugMode) {
                                                Log.d("CAS.AI", "Skip Return to App Ad with short time user left")
                                            }
                                        }
                                        // The gap after the last interstitial is the configured
                                        // interval in seconds, with negatives treated as 0, and
                                        // never less than 60 s. For example, 30 gives max(30000,
                                        // 60000) = 60000 ms, and 90 gives 90000 ms.
                                        now < max((if (intervalSeconds >= 0) intervalSeconds else 0) * 1000L, 60000L) + ContentShowHandler.lastInterstitialTime.get() -> {
                                            if (ServiceLocator.debugMode) {
                                                Log.d("CAS.AI", "Skip Return to App Ad with interval after last Interstitial Ad")
                                            }
                                        }
                                        ServiceLocator.trialTimeLeft() > 0 -> {
                                            if (ServiceLocator.debugMode) {
                                                Log.d("CAS.AI", "Skip Return to App Ad with trial ad free period")
                                            }
                                        }
                                        else -> {
                                            if (ServiceLocator.debugMode) {
                                                Log.d("CAS.AI", "Trigger Interstitial Ad by 'Return to App'")
                                            }
                                            try {
                                                // A throw from presenting is logged and swallowed,
                                                // so the mediation refresh below still runs.
                                                manager.presentInterstitial(500, activity, returnToApp.callback)
                                            } catch (th: Throwable) {
                                                Logs.warning(th, "Return to App Ad failed: ", th)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // While the locator reports a pause, the mediation refresh is skipped. The resume
                // handling above has already run by this point.
                if (ServiceLocator.isPaused()) {
                    return
                }
                ServiceLocator.mediation.refresh()
                val entries = ServiceLocator.managers.entries
                for (entry in entries) {
                    val value = entry.value as WeakReference<*>
                    val manager = value.get() as InitManager?
                }
            }
        }
    }
}
