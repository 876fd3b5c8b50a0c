/*
 * Executes one of many small, unrelated tasks chosen by an integer type. Each case casts first and
 * second to the pair of types it expects, so a mismatched pairing fails with a ClassCastException
 * at the cast. The tasks cover consent display, ad and adapter results, job completion, media
 * player updates and messages, analytics events, surface swaps, date-picker error text, deferred
 * providers, thread setup, future and task completion, event upload and request cleanup. Type 23
 * has no case of its own, so it falls into the else branch together with every other unlisted
 * number.
 */
package com.velvovik.internal.consent

import events.ErrorEvent
import events.MessageEvent

import source.ProgressivePeriod

import callback.ResultCallback

import util.PlayerLog
import util.ValueHolder

import video.VideoDimensions
import video.VideoEventDispatcher

import android.app.Activity
import android.app.job.JobParameters
import android.content.Intent
import android.database.SQLException
import android.graphics.SurfaceTexture
import android.media.AudioTrack
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.Surface

import androidx.appcompat.app.S_2

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.R

import analytics.AnalyticsCollector

import ads.ImpressionEvent
import ads.PaidListener

import components.DeferredProvider
import components.LazySet

import concurrent.DelegatingFuture
import concurrent.ThreadSettings

import guard.Guards

import inject.ValueProvider

import listeners.ListenerEvent

import locks.LockHolder

import messaging.IntentHandler
import messaging.TaskSource

import ads.ConsentFlow

import player.HolderSnapshot
import player.MediaFormat
import player.MediaTimeline
import player.PlaybackUpdate
import player.PlayerException
import player.PlayerImpl
import player.PlayerInternal
import player.PlayerListener
import player.PlayerMessage
import player.PlaylistTimeline
import player.ResultHolder
import player.C_TIME_UNSET

import audio.AudioOutput

import extractor.SeekInfo
import extractor.UnseekableInfo

import pool.RequestTracker

import priority.TransportPriority

import registry.Recycler

import sending.EventSender

import session.SessionReference

import surface.SurfaceTextureHolder

import transport.DefaultTransport
import transport.RuntimeHolder

import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.Queue
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several tasks, selected by [type], with the two task arguments [first] and [second].
 */
class TaskRunnable(
    @JvmField
    val type: Int,
    @JvmField
    val first: Any?,
    @JvmField
    val second: Any?
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                first as ConsentFlowController
                val flow = second as ConsentFlow

                // The flow is shown with false and true as the two flag arguments.
                first.show(flow, false, true)
            }
            1 -> {
                val self = first as com.velvovik.internal.content.ContentLoader
                val error = second as Throwable

                // The handler hears about the error while the unit is still held, and the unit is
                // released only afterwards.
                self.handler.onUnitError(self.unit, error)
                self.release(self.unit)
            }
            2 -> {
                val self = first as com.velvovik.mediation.AdAgent
                val activity = second as Activity

                // Any throwable from showAd is reported through onAdFailedToShow instead of
                // escaping run().
                try {
                    self.showAd(activity)
                } catch (e: Throwable) {
                    self.onAdFailedToShow(e)
                }
            }
            3 -> {
                (first as com.velvovik.internal.integration.IntegrationHelper)
                    .show(second as com.velvovik.internal.integration.IntegrationInfo)
            }
            4 -> {
                val self = first as com.velvovik.mediation.MediationAdapter
                val errorMessage = second as String?

                val network = self.networkName
                // A null message means success and clears the init code and error. isInitialized()
                // is still checked afterwards, so if it returns false on success, the adapter is
                // marked failed with the fallback text.
                if (errorMessage == null) {
                    if (com.velvovik.internal.services.ServiceLocator.debugMode) {
                        Log.println(Log.DEBUG, "CAS.AI", "Initialization [$network] Successes")
                    }
                    self.initCode = 0
                    self.initError = null
                }
                if (!self.isInitialized()) {
                    val message = errorMessage ?: "Adapter logic error. Override isInitialized is wrong!"
                    Log.println(Log.ERROR, "CAS.AI", "Initialization [$network] $message")
                    // Failure gets code 52 and the message, and a new AdapterTask(2, self) is
                    // passed to mainThread.b with 30000.
                    self.initCode = 52
                    self.initError = message
                    com.velvovik.sdk.base.CASHandler.mainThread.b(
                        30000,
                        com.velvovik.mediation.AdapterTask(2, self)
                    )
                }
                // Listeners are notified on both paths. pendingInit is cleared only when the
                // message was null, even if isInitialized() then turned the result into a failure.
                self.notifyListeners()
                if (errorMessage == null) {
                    self.pendingInit = null
                }
            }
            5 -> {
                val self = first as JobInfoSchedulerService
                val parameters = second as JobParameters

                // The false argument tells the job scheduler that no reschedule is wanted.
                self.jobFinished(parameters, false)
            }
            6 -> {
                val impl = first as PlayerImpl
                val update = second as PlaybackUpdate

                // Updates are batched by their acknowledgement count, and state is applied only
                // when the pending count reaches 0. For example, with 3 pending and an update
                // carrying 2, one remains, so only the discontinuity and change reasons are
                // recorded for later.
                impl.pendingAcks -= update.acks
                val remaining = impl.pendingAcks
                if (update.hasDiscontinuity) {
                    impl.pendingReason = update.discontinuityReason
                    impl.hasPendingDiscontinuity = true
                }
                if (update.hasChangeReason) {
                    impl.pendingChangeReason = update.changeReason
                }
                if (remaining == 0) {
                    val timeline = update.state.timeline
                    // When a non-empty timeline becomes empty, the masking window is reset to -1
                    // and its position to 0.
                    if (!impl.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        impl.maskingWindowIndex = -1
                        impl.maskingPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val list = Arrays.asList(*(timeline as PlaylistTimeline).timelines)
                        com.bumptech.glide.d_2.p(list.size == impl.holderSnapshots.size)
                        // Each child timeline is copied into the holder snapshot at the same
                        // index; the counts must be equal.
                        for (i in list.indices) {
                            (impl.holderSnapshots[i] as HolderSnapshot).timeline = list[i] as MediaTimeline
                        }
                    }
                    var positionUs = C_TIME_UNSET
                    var discontinuity = true
                    if (impl.hasPendingDiscontinuity) {
                        // A pending discontinuity is dropped when the new state sits in the same
                        // period at exactly the requested position.
                        if (update.state.periodId.equals(impl.playbackState.periodId) &&
                            update.state.positionUs == impl.playbackState.requestedPositionUs
                        ) {
                            discontinuity = false
                        }
                        if (discontinuity) {
                            if (!timeline.isEmpty() && !update.state.periodId.isAd()) {
                                val state = update.state
                                val periodId = state.periodId
                                val statePositionUs = state.positionUs
                                val period = impl.period
                                // The period is filled in, and its window offset converts a period
                                // position to a window position. For example, 2,000,000 us plus an
                                // offset of 500,000 gives 2,500,000.
                                timeline.getPeriodByUid(periodId.periodUid, period)
                                positionUs = statePositionUs + period.positionInWindowUs
                            } else {
                                // Ad periods and empty timelines use the state position without
                                // any offset.
                                positionUs = update.state.positionUs
                            }
                        }
                    } else {
                        // Without a pending discontinuity, the position is left unset and none is
                        // reported.
                        positionUs = C_TIME_UNSET
                        discontinuity = false
                    }
                    // The flag is cleared before updateState, so the next batch starts without a
                    // stale discontinuity.
                    impl.hasPendingDiscontinuity = false
                    impl.updateState(
                        update.state,
                        1,
                        impl.pendingChangeReason,
                        false,
                        discontinuity,
                        impl.pendingReason,
                        positionUs,
                        -1,
                        false
                    )
                }
            }
            7 -> {
                first as PlayerInternal
                val message = second as PlayerMessage

                try {
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // The message is marked processed in finally, even when handleMessage
                        // throws.
                        message.markProcessed(true)
                    }
                } catch (e: PlayerException) {
                    PlayerLog.error(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    throw RuntimeException(e)
                }
            }
            8 -> {
                first as com.velvovik.adapters.exchange.rendering.sdk.ComponentHolder
                val token = second as String

                val listener = first.owner as PlayerListener
                val analytics = listener.player.analytics as AnalyticsCollector
                val eventTime = analytics.eventTime()
                // The token is sent as analytics event 1012, with 0 as the last MessageEvent
                // argument.
                analytics.send(eventTime, 1012, MessageEvent(eventTime, token, 0))
            }
            9 -> {
                releaseAudioTrack()
            }
            10 -> {
                first as SessionReference
                val format = second as MediaFormat

                val manager = first.manager
                // A released reference is skipped, so it gets no session and is not added
                // afterwards.
                if (manager.p != 0 && !first.released) {
                    val looper = manager.t
                    first.session = manager.e(looper!!, first.dispatcher, format, false)
                    manager.n.add(first)
                }
            }
            11 -> {
                first as ImpressionEvent
                val onPaid = second as PaidListener

                onPaid.setPaidImpression(first.ad.value)
            }
            12 -> {
                first as ProgressivePeriod
                val seekInfo = second as SeekInfo

                // When metadata is present, an unseekable map with unset duration replaces
                // seekInfo, but the duration is still taken from seekInfo.
                first.seekMap = if (first.metadata == null) {
                    seekInfo
                } else {
                    UnseekableInfo(C_TIME_UNSET)
                }
                first.durationUs = seekInfo.durationUs
                // A period counts as live only when its length is unknown and seekInfo reports an
                // unset duration. It then gets data type 7 instead of 1.
                first.isLive =
                    !first.lengthKnown && seekInfo.durationUs == C_TIME_UNSET
                first.dataType = if (first.isLive) 7 else 1
                first.listener.onSourceInfoRefreshed(
                    first.durationUs,
                    seekInfo.isSeekable,
                    first.isLive)
                // Preparation starts only if the period has not been released in the meantime.
                if (!first.released) first.startPreparing()
            }
            13 -> {
                // Always ends with an exception
                Guards.check((first as com.velvovik.adapters.exchange.rendering.sdk.ComponentHolder).owner)
                throw NullPointerException()
            }
            14 -> {
                // Always ends with an exception
                first as com.bumptech.glide.e_2

                throw NullPointerException()
            }
            15 -> {
                first as ValueHolder
                second as ResultCallback

                // The holder's current value is delivered to the callback on this thread.
                second.onResult(first.current())
            }
            16 -> {
                first as VideoEventDispatcher
                val content = second as VideoDimensions

                val impl = (first.listener as PlayerListener).player
                // The new size is stored on the player before the event is sent, so listeners
                // reading the player see it.
                impl.videoSize = content
                val event = ListenerEvent(content, 28)
                impl.listenerSet.send(25, event)
            }
            17 -> {
                first as VideoEventDispatcher
                val content = second as String

                val analytics = (first.listener as PlayerListener).player.analytics as AnalyticsCollector
                val eventTime = analytics.eventTime()
                // Cases 17 and 18 differ only in event code and payload: a string with 1 under
                // 1019, or an exception with 0 under 1030.
                analytics.send(eventTime, 1019, MessageEvent(eventTime, content, 1))
            }
            18 -> {
                first as VideoEventDispatcher
                val content = second as Exception

                val analytics = (first.listener as PlayerListener).player.analytics as AnalyticsCollector
                val eventTime = analytics.eventTime()
                analytics.send(eventTime, 1030, ErrorEvent(eventTime, content, 0))
            }
            19 -> {
                first as SurfaceTextureHolder
                val content = second as SurfaceTexture

                // The old texture and surface are captured first and released only after every
                // listener's player has switched to the new surface. On the first call both are
                // null, so nothing is released.
                val oldSurface = first.surfaceTexture
                val oldSurfaceInner = first.surface

                val newSurface = Surface(content)
                first.surfaceTexture = content
                first.surface = newSurface

                for (out in (first.listeners as CopyOnWriteArrayList<PlayerListener>)) {
                    out.player.setOutputSurface(newSurface)
                }

                oldSurface?.release()
                oldSurfaceInner?.release()
            }
            20 -> {
                first as com.google.android.material.datepicker.g_2
                val content = second as String

                // The error text has three lines: the invalid-format message, a line built from
                // the rejected input, and a line built from the current date formatted by first.c.
                val context = first.b.context

                val invalidDate = context.getString(R.string.mtrl_picker_invalid_format)
                val exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_use)
                val todayFormat = context.getString(R.string.mtrl_picker_invalid_format_example)
                val calendar = com.google.android.material.datepicker.H_2.e()
                val date = Date(calendar.timeInMillis)

                // Non-breaking spaces keep each value on one line
                val errorString = String.format(exampleFormat, content.replace(' ', '\u00a0'))
                val errorExampleString = String.format(todayFormat, first.c.format(date).replace(' ', '\u00a0'))

                // The lines are joined with newlines into a single error before first.a() runs.
                first.b.error = "$invalidDate\n$errorString\n$errorExampleString"
                first.a()
            }
            21 -> {
                first as DeferredProvider
                second as ValueProvider

                // A provider can be supplied only once, and a second call throws while the
                // delegate is no longer EMPTY.
                if (first.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                } else {
                    val callback: inject.ProviderHandler?
                    synchronized(first) {
                        callback = first.pendingHandler
                        first.pendingHandler = null
                        first.delegate = second
                    }
                    callback!!.handle(second)
                }
            }
            22 -> {
                first as LazySet
                second as ValueProvider

                synchronized(first) {
                    // Before the real set exists, providers are queued; after it exists, each is
                    // resolved with get() at once. Both happen under the set's lock.
                    if (first.actualSet == null) {
                        first.pendingProviders.add(second)
                    } else {
                        first.actualSet!!.add(second.get())
                    }
                }
            }
            24 -> {
                first as ThreadSettings
                second as Runnable

                // Priority and the optional StrictMode policy are applied to the current thread
                // before the wrapped runnable runs, and they are not restored afterwards.
                Process.setThreadPriority(first.priority)
                val chainedPolicy = first.threadPolicy
                if (chainedPolicy != null) {
                    StrictMode.setThreadPolicy(chainedPolicy)
                }
                second.run()
            }
            25 -> {
                first as Callable<*>
                second as ResultHolder

                // The call's result completes the future and any Exception fails it; Errors are
                // not caught here.
                try {
                    val res = first.call()
                    (second.future as DelegatingFuture).complete(res)
                } catch (ex: Exception) {
                    (second.future as DelegatingFuture).fail(ex)
                }
            }
            26 -> {
                first as EventSender
                second as CountDownLatch

                try {
                    val transport = first.transport
                    val priority = TransportPriority.HIGHEST
                    // Only DefaultTransport is accepted. Any other type throws
                    // IllegalArgumentException, which the SQLException handler does not catch, so
                    // it propagates after the finally block.
                    if (transport !is DefaultTransport) {
                        throw IllegalArgumentException("Expected instance of TransportImpl.")
                    }
                    val target = transport.backend.withPriority(priority)
                    // The upload targets the backend at HIGHEST priority and passes 1 as its
                    // second argument.
                    RuntimeHolder.instance().uploader.upload(target, 1)
                } catch (e: SQLException) {
                    // A storage failure only skips this upload
                } finally {
                    // The latch is counted down on every path, so waiters never stay blocked.
                    second.countDown()
                }
            }
            27 -> {
                first as IntentHandler
                second as Intent

                // The intent is passed to the static handle method.
                IntentHandler.handle(second)
            }
            28 -> {
                first as TaskSource

                // The computed value, or any Exception thrown while computing it, completes the
                // task source.
                try {
                    (second as TaskCompletionSource<Any>)
                        .setResult(first.compute())
                } catch (e: Exception) {
                    (second as TaskCompletionSource<Any>).setException(e)
                }
            }
            else -> {
                // Every type not listed above, including 23, arrives here.
                first as RequestTracker
                val tag = second

                Preconditions.checkNotNull(tag)

                // The tag is removed from both the active map and the pending queue under the
                // owner's lock, then recycled while the lock is still held.
                synchronized((first.owner as LockHolder).lock) {
                    (first.activeRequests as HashMap<Any?, Any?>).remove(tag)
                    (first.pendingRequests as Queue<Any?>).remove(tag)

                    Recycler.DEFAULT.recycle(tag)
                }
            }
        }
    }

    /**
     * Flushes and releases the track. The finally block always calls second.k() and decrements the
     * shared pending count, and when the count reaches 0 it shuts down the release executor and
     * clears it.
     */
    private fun releaseAudioTrack() {
        first as AudioTrack
        second as S_2

        try {
            first.flush()
            first.release()
        } finally {
            second.k()
            synchronized(AudioOutput.releaseLock) {
                AudioOutput.pendingReleaseCount--
                if (AudioOutput.pendingReleaseCount == 0) {
                    AudioOutput.releaseExecutor!!.shutdown()
                    AudioOutput.releaseExecutor = null
                }
            }
        }
    }
}
