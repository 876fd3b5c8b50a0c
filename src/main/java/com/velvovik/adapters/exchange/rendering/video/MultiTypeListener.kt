/*
 * Bundles many unrelated callback roles into one object. An Int kind and an untyped target are
 * fixed by the chosen constructor, and each interface method casts target to the type it needs.
 * Only handleUrl, addItem and onAdLoaded branch on kind; the other methods assume their own target
 * type whatever the kind, so calling one on an instance built for another role ends in a
 * ClassCastException. The loading methods treat target as an array of LoadingSource and fold the
 * sources into one, taking minimum positions and repeating load passes while any source advances.
 * target is a var, and in kind 2 addItem replaces it with a new list head on each call.
 */
package com.velvovik.adapters.exchange.rendering.video

import app.media.dispatch.Direction
import layout.DividerSpec
import media.LoadingSource
import datasource.Source
import insets.InsetsCompat
import insets.WindowInsetsListener
import divider.DividerLayout
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import com.velvovik.adapters.exchange.ExchangeLog
import com.velvovik.adapters.exchange.api.exceptions.AdException
import com.velvovik.adapters.exchange.rendering.loading.LoadingListener
import com.velvovik.adapters.exchange.rendering.sdk.SdkNode
import com.velvovik.adapters.exchange.rendering.utils.url.UrlHandler
import com.velvovik.adapters.exchange.rendering.views.browser.AdBrowserActivity
import com.velvovik.adapters.exchange.rendering.views.browser.AdBrowserView
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.valrarix.mobmods.ImportModActivity
import com.valrarix.mobmods.MorphApp
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDialog
import audio.AudioRenderer
import audio.AudioSinkErrorRunnable
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import adcallback.AdError
import ads.AdStatusHandler
import adcallback.AdListener
import adload.AdLoadListener
import receiver.AnalyticsListener
import analytics.EventLogger
import logging.Logger
import bridge.SharedBridge
import pool.Timeout
import scheduling.Schedule
import holder.Holder
import sheet.InsetsCallback
import adholder.AdLoadHolder
import registry.AdRegistry
import adload.AdKeyHolder
import videoads.VideoAd
import nativeads.NativeAd
import creative.CreativeHost
import expression.ExpressionResolver

// The kind value selects which of the merged callback roles this instance serves.
class MultiTypeListener(
    @JvmField var target: Any?,
    @JvmField var kind: Int
) : LoadingListener,
    UrlHandler,
    AdListener,
    MediaViewListener,
    LoadingSource,
    WindowInsetsListener,
    AnalyticsListener,
    SuccessContinuation<Void?, Boolean?>,
    AdLoadListener,
    androidx.viewpager.widget.g_2,
    org.chromium.net.c_2 {

    /**
     * The creative is held through a WeakReference, so this listener does not keep it alive.
     * handleUrl and onPreloadFailed read it back with get() and stop with a warning once it is
     * gone.
     */
    constructor(target: VideoCreative) : this(
        kind = 0,
        target = WeakReference(target)
    )

    /**
     * Kind 22 keeps the CreativeHost as a strong reference, not a weak one.
     */
    constructor(target: CreativeHost): this(
        kind = 22,
        target = target
    )

    constructor(target: Source?) : this(
        kind = 20,
        target = target
    )

    /**
     * Kind 23 stores whatever SharedBridge.wrap returns for the holder, not the holder itself.
     */
    constructor(target: Holder) : this(
        kind = 23,
        target = SharedBridge.wrap(target)
    )

    /**
     * Only kinds 19 and 25 get a target built here: a fresh empty Rect, or a Timeout on
     * Schedule.INSTANCE measured in minutes. Any other kind starts with a null target, so methods
     * that cast target need it assigned before they run.
     */
    constructor(kind: Int) : this(
        kind = kind,
        target = when (kind) {
            19 -> Rect()
            25 -> Timeout(Schedule.INSTANCE, TimeUnit.MINUTES)
            else -> null
        }
    )

    constructor(timeout: Timeout) : this(
        kind = 25,
        target = timeout
    )

    /**
     * Works like the Timeout constructor but builds the Timeout from the given unit, so passing
     * TimeUnit.MINUTES here matches the kind-only constructor with 25.
     */
    constructor(timeUnit: TimeUnit) : this(
        kind = 25,
        target = Timeout(Schedule.INSTANCE, timeUnit)
    )

    /**
     * Kind 6 is the role reportAudioSinkError expects, since that method casts target to
     * AudioRenderer.
     */
    constructor(target: AudioRenderer) : this(
        kind = 6,
        target = target
    )

    /**
     * Kind 0 finishes loading a video creative from the resolved URL. Every other kind treats
     * target as an AdBrowserView, logs the URL and only clears its loaded flag.
     */
    override fun handleUrl(url: String?) {
        when (kind) {
            0 -> {
                val videoCreative = (target as WeakReference<VideoCreative>).get()
                if (videoCreative == null) {
                    ExchangeLog.log(Log.WARN, "g", "VideoCreative is null")
                    return
                }
                // The URL goes on both the creative and its request before prepare() runs.
                videoCreative.url = url
                videoCreative.request.url = url
                try {
                    videoCreative.prepare()
                } catch (e: AdException) {
                    // On failure the error goes to the callback and the method returns, so the
                    // state does not advance and onLoaded is never called for this URL.
                    videoCreative.callback.onError(e)
                    return
                }
                // Reached only after prepare() succeeds; the pending state becomes current before
                // the callback is told the ad loaded.
                videoCreative.state = videoCreative.pendingState

                videoCreative.callback.onLoaded()
            }
            else -> {
                ExchangeLog.log(Log.DEBUG, "a", "Failed to handleUrl: $url")
                (target as AdBrowserView).loaded = false
            }
        }
    }

    /**
     * Not kind-checked: it always expects the weak VideoCreative reference of kind 0. A null
     * message still yields text, because the string template prints it as null.
     */
    override fun onPreloadFailed(message: String?) {
        val videoCreative = (target as WeakReference<VideoCreative>).get()
        if (videoCreative == null) {
            ExchangeLog.log(Log.WARN, "g", "VideoCreative is null")
            return
        }
        videoCreative.callback.onError(
            AdException(
                "SDK internal error",
                "Preloading failed: $message"
            )
        )
    }

    /**
     * Runs load passes until one makes no progress. Each pass takes the overall next-load
     * position; Long.MIN_VALUE means no source has more to load, so the loop stops. A source loads
     * if it sits at that minimum, or if its own position is set and not past positionUs. Example:
     * sources at 5000 and 9000 with positionUs 8000 load only the first; with positionUs 10000
     * both load. Returns true if any pass advanced any source.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        do {
            val minNextLoadPositionUs = getNextLoadPositionUs()
            if (minNextLoadPositionUs == Long.MIN_VALUE) {
                break
            }
            val sources = target as Array<LoadingSource>
            var madeProgressThisIteration = false
            for (source in sources) {
                val sourceNextLoadPositionUs = source.getNextLoadPositionUs()
                val canContinueLoading = sourceNextLoadPositionUs == minNextLoadPositionUs
                        || (sourceNextLoadPositionUs != Long.MIN_VALUE
                        && sourceNextLoadPositionUs <= positionUs)
                if (canContinueLoading) {
                    madeProgressThisIteration = madeProgressThisIteration or source.continueLoading(positionUs)
                }
            }
            madeProgress = madeProgress or madeProgressThisIteration
        } while (madeProgressThisIteration)
        return madeProgress
    }

    @Throws(IOException::class)
    override fun d(): FileChannel {
        // A statSize of -1 means the descriptor is not a regular file, so it is closed here before
        // throwing. Otherwise the AutoCloseInputStream takes ownership and closes the descriptor
        // when its stream is closed.
        val fileDescriptor = target as ParcelFileDescriptor
        if (fileDescriptor.statSize == -1L) {
            fileDescriptor.close()
            throw IllegalArgumentException("Not a file: $fileDescriptor")
        }
        return ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor).channel
    }

    override fun onAdError(error: AdError) {
        // The error is only logged; nothing else is notified.
        Log.e("qqqq cas banner   ", "error   " + error.message)
    }

    override fun getBufferedPositionUs(): Long {
        // Takes the smallest buffered position over the sources, skipping those that report
        // Long.MIN_VALUE. With [MIN_VALUE, 3000, 7000] the result is 3000. If every source is
        // skipped or the array is empty, MAX_VALUE is left and MIN_VALUE is returned instead.
        var bufferedPositionUs: Long = Long.MAX_VALUE
        for (period in target as Array<LoadingSource>) {
            val periodBufferedPositionUs = period.getBufferedPositionUs()
            if (periodBufferedPositionUs == Long.MIN_VALUE) {
                continue
            }
            bufferedPositionUs = Math.min(bufferedPositionUs, periodBufferedPositionUs)
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    override fun getNextLoadPositionUs(): Long {
        // Folds next-load positions the same way as getBufferedPositionUs. continueLoading relies
        // on MIN_VALUE from here to end its loop.
        var min: Long = Long.MAX_VALUE
        for (period in target as Array<LoadingSource>) {
            val periodNextLoadPositionUs = period.getNextLoadPositionUs()
            if (periodNextLoadPositionUs == Long.MIN_VALUE) {
                continue
            }
            min = Math.min(min, periodNextLoadPositionUs)
        }
        return if (min == Long.MAX_VALUE) Long.MIN_VALUE else min
    }

    override fun onApplyWindowInsets(view: View?, insets: InsetsCompat?): InsetsCompat? {
        val bottomSheetDialog = target as BottomSheetDialog
        // Any callback already stored in p is unregistered from h before a new one replaces it, so
        // repeated inset changes leave only one registered. The new callback is applied to the
        // window at once and then registered. The insets are returned unchanged, not consumed.
        val insetsCallbackCurrent = bottomSheetDialog.p
        if (insetsCallbackCurrent != null) {
            bottomSheetDialog.h.removeBottomSheetCallback(insetsCallbackCurrent)
        }
        bottomSheetDialog.p = InsetsCallback(bottomSheetDialog.k, insets)
        bottomSheetDialog.p.apply(bottomSheetDialog.window)
        bottomSheetDialog.h.addBottomSheetCallback(bottomSheetDialog.p)
        return insets
    }

    override fun isLoading(): Boolean {
        // Returns true as soon as one source is loading; an empty array gives false.
        for (period in target as Array<LoadingSource>) {
            if (period.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * In kind 2, target is the head of a singly linked SdkNode list. The first node whose value
     * equals item is unlinked, then a new node holding item is pushed at the head, so the item
     * moves to the front. Example: A, B, C with item B becomes B, A, C; item D gives D, A, B, C.
     * Every other kind appends to an ArrayList target, duplicates included.
     */
    fun <T> addItem(item: T) {
        when (kind) {
            2 -> {
                var node = target as SdkNode?
                var previous: SdkNode? = null
                while (node != null) {
                    // != calls equals, so matching is by value, and only the first match is
                    // unlinked.
                    if (node.value != item) {
                        previous = node
                        node = node.next as SdkNode?
                        continue
                    }

                    if (previous == null) {
                        // head match
                        target = node.next as SdkNode?
                    } else {
                        previous.next = node.next as SdkNode?
                    }
                    break
                }

                val newHead = SdkNode(7, item, target as SdkNode?)
                target = newHead
            }

            else -> {
                val items = target as ArrayList<T>
                items.add(item)
            }
        }
    }

    override fun onAdEvent(event: AdStatusHandler?) {
        MorphApp.sendCasAdEvent(event)
    }

    override fun logEvent(bundle: Bundle?) {
        (target as EventLogger)
            .logEvent("clx", "_ae", bundle)
    }

    fun reportAudioSinkError(e: Exception?) {
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", e)
        val audioSinkListener = (target as AudioRenderer).audioSinkListener
        // Errors are always logged. They reach the listener only when it carries a Handler, posted
        // so they run on that handler's thread rather than the caller's.
        val handler = audioSinkListener.value as Handler?
        if (handler != null) {
            handler.post(AudioSinkErrorRunnable(audioSinkListener, e, 1))
        }
    }

    override fun showBanner() {
        try {
            // The shared static container is emptied first so the banner is its only child. If
            // either step throws, the exception stops here and the show event is not sent.
            ImportModActivity.adContainer.removeAllViews()
            ImportModActivity.adContainer.addView((target as ImportModActivity).bannerAd)
            MorphApp.sendFbEvent("ImportMod_BANNER_show")
        } catch (e: Exception) {
        }
    }

    override fun onAdLoaded() {
        // Kind 17 files the loaded ad under the holder's key as a VideoAd. Every other kind files
        // it as a NativeAd, so a holder whose ad has the other type fails the cast.
        when (kind) {
            17 -> {
                val vastLoadHolder = target as AdLoadHolder
                (vastLoadHolder.registry as AdRegistry).ads.put(
                    (vastLoadHolder.keyHolder as AdKeyHolder).key,
                    vastLoadHolder.ad as VideoAd
                )
            }
            else -> {
                val loadHolder = target as AdLoadHolder
                (loadHolder.registry as AdRegistry).ads.put(
                    (loadHolder.keyHolder as AdKeyHolder).key,
                    loadHolder.ad as NativeAd
                )
            }
        }
    }

    /**
     * Reports completion only when d is non-null; otherwise the call has no effect.
     */
    override fun onComplete(mediaView: MediaView?) {
        (target as FacebookRtbNativeAd)
            .d?.onVideoComplete()
    }

    /**
     * The remaining MediaView events are ignored.
     */
    override fun onEnterFullscreen(mediaView: MediaView?) {
    }

    override fun onExitFullscreen(mediaView: MediaView?) {
    }

    override fun onFullscreenBackground(mediaView: MediaView?) {
    }

    override fun onFullscreenForeground(mediaView: MediaView?) {
    }

    override fun onPause(mediaView: MediaView?) {
    }

    override fun onPlay(mediaView: MediaView?) {
    }

    override fun onVolumeChange(mediaView: MediaView?, volume: Float) {
    }

    override fun onBannerClick() {
        MorphApp.sendFbEvent("ImportMod_BANNER_click")
    }

    /**
     * Passes the same playback position to every source.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        for (period in target as Array<LoadingSource>) {
            period.reevaluateBuffer(positionUs)
        }
    }

    override fun closeBrowser() {
        // The loaded flag is cleared before the hosting activity, if any, is finished.
        val adBrowserView = target as AdBrowserView
        adBrowserView.loaded = false
        (adBrowserView.activity as AdBrowserActivity?)?.finish()
    }

    /**
     * The Void result is ignored; the continuation always yields an already completed task holding
     * true.
     */
    override fun then(result: Void?): Task<Boolean?> = Tasks.forResult(true)

    companion object {

        @JvmStatic
        fun applyDividerStyle(view: DividerLayout, divider: DividerSpec?, resolver: ExpressionResolver?) {
            // Color.BLACK is 0xFF000000, so masking with 0x14000000 keeps alpha 0x14 over black,
            // giving a faint black divider. A missing divider gets that color and is horizontal.
            // Otherwise color and direction come from evaluated expressions, and any direction
            // other than HORIZONTAL makes the divider vertical.
            if (divider == null) {
                view.setDividerColor(Color.BLACK and 0x14000000)
                view.setHorizontal(true)
            } else {
                // The color expression must evaluate to a Number, which is narrowed to an Int.
                val color = (divider.color.evaluate(resolver) as Number).toInt()
                view.setDividerColor(color)
                val direction = divider.direction.evaluate(resolver) as Direction
                view.setHorizontal(direction == Direction.HORIZONTAL)
            }
        }
    }
}
