/*
 * A single callback object implements many unrelated interfaces, and the constructor's kind picks
 * which branch each interface method runs; first and second are cast to whatever that branch
 * needs, so a mismatched instance fails with a ClassCastException. Its branches open an ad video
 * URL, build per-track selection candidates with a viewport pixel limit, resolve stored values
 * through a cache-then-database lookup with expiry and type parsing, delete or count events,
 * record pending formats for metrics, write config-fetch status after a task finishes, and forward
 * events to two callbacks in order. Nothing is stored between calls beyond the three constructor
 * fields.
 */
package app.callbacks2

import mediasource.MediaLoadInfo
import mediasource.TrackFormatGroup

import trackselection.SelectorParameters
import trackselection.TextTrackCandidate
import trackselection.TrackCandidateFactory
import trackselection.TrackChooser
import trackselection.VideoTrackCandidate

import playerutil.Build2
import playerutil.Consumer
import playerutil.Listener
import playerutil.Observer

import videosize.VideoDimensions

import android.content.Intent
import android.database.SQLException
import android.graphics.Point
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import com.applovin.impl.Z1_2
import com.applovin.impl.sdk.ad.AppLovinAdImpl
import com.applovin.impl.tl
import com.chartboost.sdk.impl.e2_2
import com.chartboost.sdk.impl.h0_2
import com.chartboost.sdk.impl.ld
import com.velvovik.adapters.exchange.d_2
import com.velvovik.adapters.exchange.rendering.mraid.methods.c_2
import com.velvovik.adapters.exchange.rendering.sdk.e_2
import com.velvovik.adapters.exchange.rendering.views.browser.AdBrowserActivity
import com.velvovik.adapters.exchange.rendering.views.webview.k_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import player.MediaFormat
import player.PlayerApi

import java.util.Arrays
import java.util.Date

import messaging.TokenRequestRegistry

import org.json.JSONException
import org.json.JSONObject

import valueapi.ValueSource

import collect.ArrayBackedList
import collect.ReadOnlyList

import storage.JsonRecordDatabase
import storage.JsonRecordRepository
import storage.RecordError
import storage.RecordLoadResult

import records.JsonRecord

import statements.DbStatement
import statements.SimpleDbStatement

import actions.RecordRemoval

import storedvalues.KeyMatcher
import storedvalues.StoredValueError
import storedvalues.StoredValueStore

import variables.VariableHost
import errorlog.ErrorSink

import support.SupportBase

import listops.EmptyReadOnlyList
import listops.ListOps

import uploading.EventUploader
import eventstore.SqlEventStore
import dropped.DropReason

import holders.PendingValue

import analytics.AnalyticsObserver
import analytics.EventDispatcherHub
import analytics.EventTimeInfo
import analytics.MetricsReporter

import configfetch.ConfigFetcher
import configerrors.ThrottledFetchException

import inject.DeferredCallback
import inject.ValueProvider

import mapping.Mapper
import sync.CriticalWork

// Shared callback holder; [kind] selects what each interface method does with [first] and [second].

class Dispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) :
    Mapper, ld.b_2, c_2, CriticalWork, Observer, Consumer, TrackCandidateFactory, DeferredCallback,
    Continuation<Any?, Any?>, ValueSource {

    /**
     * Kind 2 hands both fields to h0_2.a, kind 3 tries to play the video URL held by the command
     * in first, and every other kind calls the callback in second.
     */
    override fun a() {
        when (kind) {
            2 -> {
                h0_2.a(first as h0_2, second as e2_2)
            }

            3 -> {
                // The URL comes from the command's b field and may be null.
                val command = first as com.velvovik.adapters.exchange.rendering.models.internal.c_2
                val mraidWebView = second as k_2
                val videoUrl = command.b
                val context = mraidWebView.context
                // TextUtils.isEmpty is true for both null and zero-length strings, so either case
                // only logs the failure and returns.
                if (TextUtils.isEmpty(videoUrl)) {
                    d_2.c("h", "playVideo(): Failed. Provided url is empty or null")
                } else {
                    // The manager is read up front only because its d field serves as the log tag
                    // in the null-context branch below.
                    val webBrowserManager =
                        e_2.a.a as com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.a_2
                    if (context != null) {
                        // The in-app browser activity is given the video flag and the URL as
                        // extras.
                        val intent = Intent(context, AdBrowserActivity::class.java)
                        intent.putExtra("EXTRA_IS_VIDEO", true)
                        intent.putExtra("EXTRA_URL", videoUrl)
                        if (com.velvovik.adapters.exchange.rendering.utils.helpers.b_2.i(context, intent)) {
                            com.velvovik.adapters.exchange.rendering.utils.helpers.b_2.n(context, intent)
                        } else if (videoUrl != null) {
                            val externalVideoPlayerIntent = Intent("android.intent.action.VIEW")
                            externalVideoPlayerIntent.setDataAndType(
                                Uri.parse(videoUrl),
                                "video/*"
                            )
                            com.velvovik.adapters.exchange.rendering.utils.helpers.b_2.n(
                                context,
                                externalVideoPlayerIntent
                            )
                        }
                    } else {
                        Log.e(webBrowserManager.d, "Can't play video as context is null")
                    }
                }
            }

            else -> {
                // The cast is nullable, so a null second makes this branch do nothing and log
                // nothing.
                val expandCallback = second as c_2?
                if (expandCallback != null) {
                    expandCallback.a()
                    d_2.a(3, "i", "MRAID ad expanded")
                }
            }
        }
    }

    /**
     * Every kind takes this single branch: first and second must both be strings, and data must be
     * a tl, or the casts throw.
     */
    override fun apply(data: Any?): Any? {
        return when (kind) {
            else -> {
                val product = first as String
                val version = second as String
                AppLovinAdImpl.b(product, version, data as tl)
            }
        }
    }

    /**
     * Kind 18 builds one video candidate per format in the group, and any other kind builds one
     * text candidate per format, in group order.
     */
    override fun buildRequests(
        optionsFlat: Int,
        selectedVideoTrackGroups: TrackFormatGroup,
        adaptiveSupports: IntArray
    ): ReadOnlyList {
        return when (kind) {
            18 -> {
                val defaultOptions = first as SelectorParameters
                val rendererSupports = second as IntArray
                val ordering = TrackChooser.formatOrdering
                // optionsFlat indexes the renderer support array from second, so it must be a
                // valid index there.
                val mixedMimeTypeSupport = rendererSupports[optionsFlat]
                val viewportWidth = defaultOptions.viewportWidth
                // Pixel count of the smallest format that still covers about 98% of the viewport.
                var maxVideoPixels = Int.MAX_VALUE
                // A viewport dimension of Int.MAX_VALUE means no viewport is set, so the limit
                // stays at Int.MAX_VALUE and every candidate is marked within it.
                if (viewportWidth != Int.MAX_VALUE) {
                    val viewportHeight = defaultOptions.viewportHeight
                    if (viewportHeight != Int.MAX_VALUE) {
                        for (trackIndex in 0 until selectedVideoTrackGroups.length) {
                            val format = selectedVideoTrackGroups.formats[trackIndex]
                            val width = format.width
                            // Formats whose width or height is zero, negative or unknown are
                            // skipped when searching for the limit.
                            if (width > 0) {
                                val height = format.height
                                if (height > 0) {
                                    val maxWidth: Int
                                    val maxHeight: Int
                                    // When the orientation may change and the format's orientation
                                    // differs from the viewport's, the viewport sides are swapped
                                    // so a landscape format is measured against a landscape
                                    // viewport.
                                    if (defaultOptions.viewportOrientationMayChange &&
                                        (width > height) != (viewportWidth > viewportHeight)
                                    ) {
                                        maxHeight = viewportWidth
                                        maxWidth = viewportHeight
                                    } else {
                                        maxWidth = viewportWidth
                                        maxHeight = viewportHeight
                                    }
                                    // Example: viewport 1080x1920 that may rotate, format
                                    // 1920x1080, so maxWidth=1920 and maxHeight=1080;
                                    // scaledWidth=2073600 equals scaledHeight=2073600, giving
                                    // maxSize (1920, 1080).
                                    val scaledWidth = width * maxHeight
                                    val scaledHeight = height * maxWidth
                                    // scaledWidth >= scaledHeight means the format is at least as
                                    // wide in aspect as the viewport, so width is the binding side
                                    // and height is scaled up with a ceiling division; otherwise
                                    // height binds.
                                    val maxSize = if (scaledWidth >= scaledHeight) {
                                        Point(maxWidth, Build2.ceilDivide(scaledHeight, width))
                                    } else {
                                        Point(Build2.ceilDivide(scaledWidth, height), maxHeight)
                                    }
                                    val formatWidth = format.width
                                    val pixelCount = formatWidth * height
                                    // Both sides must reach 98% of the fitted size, truncated by
                                    // toInt, and the smallest qualifying pixel count wins; for
                                    // maxSize (1920, 1080) the thresholds are 1881 and 1058, so
                                    // 1280x720 fails and 1920x1080 sets the limit to 2073600.
                                    if (formatWidth >= (maxSize.x * 0.98f).toInt() &&
                                        height >= (maxSize.y * 0.98f).toInt() &&
                                        pixelCount < maxVideoPixels
                                    ) {
                                        maxVideoPixels = pixelCount
                                    }
                                }
                            }
                        }
                    }
                }
                val listMarker = ArrayBackedList.sharedMarker
                SupportBase.checkNonNegative(4, "initialCapacity")
                // The candidate array starts with capacity 4 and grows only when the next index
                // would not fit.
                var elements = arrayOfNulls<Any>(4)
                var trackIndex = 0
                var size = 0
                while (trackIndex < selectedVideoTrackGroups.length) {
                    val pixelCount = selectedVideoTrackGroups.formats[trackIndex].pixelCount()
                    // A pixel count of -1 counts as over the limit unless no limit was found; with
                    // limit 2073600, a 1280x720 format (921600) is within it and a 3840x2160 one
                    // is not.
                    val withinLimit =
                        maxVideoPixels == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxVideoPixels
                    val candidate = VideoTrackCandidate(
                        optionsFlat,
                        selectedVideoTrackGroups,
                        trackIndex,
                        defaultOptions,
                        adaptiveSupports[trackIndex],
                        mixedMimeTypeSupport,
                        withinLimit
                    )
                    val newSize = size + 1
                    if (elements.size < newSize) {
                        // The new capacity comes from K given the current and the required size,
                        // and the existing elements are copied over.
                        elements = Arrays.copyOf(elements, com.bumptech.glide.c_2.K(elements.size, newSize))
                    }
                    elements[size] = candidate
                    trackIndex++
                    size = newSize
                }
                // Only the first size slots are wrapped, so unused null slots at the end of the
                // array are left out of the list.
                ArrayBackedList.fromArray(size, elements)
            }

            else -> {
                // In this branch second is a string that is handed unchanged to every text
                // candidate.
                val defaultOptions = first as SelectorParameters
                val containerFormat = second as String
                val ordering = TrackChooser.formatOrdering
                val listMarker = ArrayBackedList.sharedMarker
                SupportBase.checkNonNegative(4, "initialCapacity")
                var elements = arrayOfNulls<Any>(4)
                var trackIndex = 0
                var size = 0
                while (trackIndex < selectedVideoTrackGroups.length) {
                    // Text candidates take no pixel limit; the loop grows the array the same way
                    // as the video branch.
                    val candidate = TextTrackCandidate(
                        optionsFlat,
                        selectedVideoTrackGroups,
                        trackIndex,
                        defaultOptions,
                        adaptiveSupports[trackIndex],
                        containerFormat
                    )
                    val newSize = size + 1
                    if (elements.size < newSize) {
                        elements = Arrays.copyOf(elements, com.bumptech.glide.c_2.K(elements.size, newSize))
                    }
                    elements[size] = candidate
                    trackIndex++
                    size = newSize
                }
                ArrayBackedList.fromArray(size, elements)
            }
        }
    }

    /**
     * Every kind uses this branch: the flags are paired with the hub's event times and handed to
     * the observer, which must also be a MetricsReporter.
     */
    override fun attachListener(listener: Any?, flags: Listener) {
        when (kind) {
            else -> {
                val hub = first as EventDispatcherHub
                val player = second as PlayerApi
                val observer = listener as AnalyticsObserver
                // The flags are wrapped with the hub's event times before the events are
                // reported.
                val events = com.velvovik.adapters.exchange.rendering.sdk.c_2(flags, hub.eventTimes)
                (observer as MetricsReporter).onEvents(player, events)
            }
        }
    }

    /**
     * Looks the value up by its prefixed key, first in the repository cache and then in the
     * database for misses, logs any load errors, drops expired records, and parses the record by
     * its declared type.
     */
    override fun resolve(name: String): Any? {
        val controller = first as VariableHost
        val errorCollector = second as ErrorSink
        val storedValues = controller.storedValues
        // For example, the name "volume" becomes the key "stored_value_volume".
        val storageKey = "stored_value_" + name
        val repositoryLazy = storedValues.repositoryLazy
        val repository = repositoryLazy.value as JsonRecordRepository
        val ids = SupportBase.singletonList(storageKey)
        val result: RecordLoadResult
        if (!ids.isEmpty()) {
            val idIterable = ids as Iterable<*>
            val missingIds = ListOps.toMutableSet(idIterable)
            val found = ArrayList<Any?>(ids.size)
            val cache = repository.cache
            // Cache hits are collected and removed from the missing set, so only ids not in the
            // cache are read from the database.
            for (id in idIterable) {
                val record = cache.get(id as String) as JsonRecord?
                if (record != null) {
                    found.add(record)
                    missingIds.remove(id)
                }
            }
            val hasMissing = !missingIds.isEmpty()
            // loaded starts empty so a failed read yields no items; the all-cached branch also
            // reuses it as its empty error list.
            var loaded: List<*> = EmptyReadOnlyList.INSTANCE
            if (hasMissing) {
                val errors = ArrayList<Any?>()
                val database = repository.database as JsonRecordDatabase
                val operation = "Read raw jsons with ids: $missingIds"
                val failures = ArrayList<Any?>()
                // Only SQLException and IllegalStateException are caught and wrapped into
                // failures; any other exception propagates out of resolve.
                try {
                    loaded = database.readByIds(missingIds)
                } catch (e: SQLException) {
                    failures.add(JsonRecordDatabase.wrapError(database, e, operation))
                } catch (e: IllegalStateException) {
                    failures.add(JsonRecordDatabase.wrapError(database, e, operation))
                }
                errors.addAll(JsonRecordRepository.toRecordErrors(failures))
                val readResult = RecordLoadResult(loaded, errors)
                // Records read from the database are put into the cache so the next lookup for the
                // same key is a cache hit.
                for (record in loaded as List<JsonRecord>) {
                    cache.put(record.id, record)
                }
                // Cached records come first, followed by the ones just read.
                val combined = ListOps.plus(found, readResult.items as Collection<*>)
                val readErrors = readResult.errors
                result = RecordLoadResult(combined, readErrors)
            } else {
                result = RecordLoadResult(found, loaded)
            }
        } else {
            result = RecordLoadResult.EMPTY
        }
        // Each load error goes to the error sink, but the lookup still continues with whatever
        // items were found.
        for (error in result.errors as List<RecordError>) {
            errorCollector.logError(error)
        }
        // Only the first record is used; with none, or a record without data, the result is null.
        val record = ListOps.firstOrNull(result.items) as JsonRecord?
        var value: SupportBase? = null
        if (record != null) {
            val data: JSONObject? = record.data
            if (data != null) {
                // The expiry is compared with System.currentTimeMillis, and equality counts as
                // expired: with expiration_time 1000 and a current time of 1000, the record is
                // removed.
                if (data.has("expiration_time")) {
                    val expirationTime = data.getLong("expiration_time")
                    if (System.currentTimeMillis() >= expirationTime) {
                        // Expired: remove the stored record and report no value.
                        val expiredRepository = repositoryLazy.value as JsonRecordRepository
                        // The matcher targets the record stored under this key.
                        val keyMatcher = KeyMatcher(storageKey, 0)
                        val database = expiredRepository.database as JsonRecordDatabase
                        val removedIds = LinkedHashSet<String>()
                        val removal = RecordRemoval(database, keyMatcher, removedIds)
                        val statements = arrayOf<DbStatement>(SimpleDbStatement(removal, 1))
                        val runner = database.runner
                        // The removal statement runs first, then a second run receives the set of
                        // ids the removal collected.
                        runner.run(1, *Arrays.copyOf(statements, 1))
                        val errors = runner.run(2, SimpleDbStatement(removedIds, 0)).errors as List<*>
                        JsonRecordRepository.toRecordErrors(errors)
                        // Removed ids are also evicted from the cache so a later lookup does not
                        // return the expired record from memory.
                        for (removedId in removedIds) {
                            expiredRepository.cache.remove(removedId)
                        }
                        // An expired record returns null right away, without parsing its type or
                        // logging an error.
                        return null
                    }
                }
                // Type codes: 1 string, 2 integer, 3 boolean, 4 number, 5 color, 6 url, 0 unknown.
                var typeCode = 1
                try {
                    // getString throws JSONException when "type" is missing, which is caught below
                    // and logged as a declaration failure.
                    val typeName = data.getString("type")
                    if (typeName != "string") {
                        if (typeName == "integer") {
                            typeCode = 2
                        } else if (typeName == "boolean") {
                            typeCode = 3
                        } else if (typeName == "number") {
                            typeCode = 4
                        } else if (typeName == "color") {
                            typeCode = 5
                        } else if (typeName == "url") {
                            typeCode = 6
                        } else {
                            typeCode = 0
                        }
                    }
                    // An unrecognised type such as "date" leaves typeCode 0, logs an error naming
                    // that type and yields null.
                    if (typeCode != 0) {
                        // A JSONException thrown by the parse is handled by the same catch.
                        value = StoredValueStore.parse(data, typeCode, name)
                    } else {
                        errorCollector.logError(
                            StoredValueError(
                                "Stored value '$name' declaration failed because of unknown type '$typeName'"
                            )
                        )
                        value = null
                    }
                } catch (e: JSONException) {
                    errorCollector.logError(
                        StoredValueError("Stored value '$name' declaration failed: ${e.message}", e)
                    )
                    value = null
                }
            } else {
                value = null
            }
        } else {
            value = null
        }
        // Returns the unwrapped value, or null when no record was found or any parsing step
        // failed.
        return value?.unwrapValue()
    }

    /**
     * Both kinds need an EventUploader in first; kind 5 deletes events and any other kind records
     * drop counts.
     */
    override fun execute(): Any? {
        val ad = first as EventUploader
        return when (kind) {
            5 -> {
                val events = second as Iterable<*>
                val eventStore = ad.eventStore as SqlEventStore
                // An empty iterable skips the statement entirely, so no DELETE with an empty id
                // list is ever compiled.
                if (events.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + SqlEventStore.toIdList(events)
                    eventStore.openDatabase().compileStatement(sql).execute()
                }
                null
            }

            else -> {
                // Each map key is passed as the user id together with its count; every entry gets
                // its own runInTransaction call.
                val impressions = second as Map<String, Int>
                for (entry in impressions.entries) {
                    // The Int count is widened to Long before it is passed to Z1_2 with
                    // DropReason.INVALID_PAYLOD and 2.
                    val count = entry.value.toLong()
                    val sessionBuilder = DropReason.INVALID_PAYLOD
                    val userId = entry.key
                    val events = ad.metricsStore as SqlEventStore
                    events.runInTransaction(Z1_2(userId, sessionBuilder, count, 2))
                }
                null
            }
        }
    }

    /**
     * Kinds 7, 8 and 11 to 16 do nothing, kind 10 records the loaded format as a pending value,
     * and any other kind fills in a missing video size.
     */
    override fun invoke(target: Any?) {
        when (kind) {
            // Nothing to do for these events.
            7 -> {}
            8 -> {}
            10 -> {
                val eventTime = first as EventTimeInfo
                val loadInfo = second as MediaLoadInfo
                val metrics = target as MetricsReporter
                // Without a media period no session id can be looked up, so nothing is recorded.
                if (eventTime.mediaPeriodId != null) {
                    val format = loadInfo.trackFormat
                    val periodId = eventTime.mediaPeriodId
                    val timeline = eventTime.timeline
                    val sessionId = metrics.sessions.sessionIdFor(timeline, periodId)
                    val selectionReason = loadInfo.selectionReason
                    // The pending value holds the format, the selection reason and the session id
                    // looked up for this timeline and period.
                    val pending = PendingValue(format, selectionReason, sessionId, 2)
                    // Track type 0 and 2 go to video, 1 to audio, 3 to text.
                    val trackType = loadInfo.trackType
                    // Track types other than 0 to 3 return without storing anything.
                    if (trackType != 0) {
                        if (trackType == 1) {
                            metrics.pendingAudio = pending
                            return
                        }
                        if (trackType != 2) {
                            if (trackType != 3) {
                                return
                            }
                            metrics.pendingText = pending
                            return
                        }
                    }
                    metrics.pendingVideo = pending
                }
            }

            11 -> {}
            12 -> {}
            13 -> {}
            14 -> {}
            15 -> {}
            16 -> {}
            else -> {
                // In this branch second carries the reported video dimensions.
                val videoSize = second as VideoDimensions
                val metrics = target as MetricsReporter
                val pendingVideo = metrics.pendingVideo
                if (pendingVideo != null) {
                    val format = pendingVideo.payload as MediaFormat
                    // Fill in the reported video size when the pending format has no height.
                    if (format.height == -1) {
                        val builder = format.toBuilder()
                        builder.width = videoSize.width
                        builder.height = videoSize.height
                        val sizedFormat = MediaFormat(builder)
                        val reason = pendingVideo.reason
                        val tag = pendingVideo.tag as String
                        // The replacement keeps the previous reason and tag, so only the format
                        // changes.
                        metrics.pendingVideo = PendingValue(sizedFormat, reason, tag, 2)
                    }
                }
                val videoWidth = videoSize.width
            }
        }
    }

    /**
     * Kind 21 removes the request key from the registry; any other kind records the config fetch
     * outcome. Both return the task itself, so the chained task completes with the same task.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            21 -> {
                val ad = first as TokenRequestRegistry
                val requestKey = second as String
                // The removal runs while holding the registry's own monitor, so it is serialised
                // with other code that locks the registry.
                synchronized(ad) {
                    ad.pendingRequests.remove(requestKey)
                    task
                }
            }

            else -> {
                val result = first as ConfigFetcher
                val date = second as Date
                val backoffDurations = ConfigFetcher.backoffDurations
                // A failed task writes status 2 when throttled and 1 for any other exception, and
                // writes nothing when the exception is null; success writes -1 plus the fetch time
                // taken from date.
                if (!task.isSuccessful) {
                    val exception = task.exception
                    if (exception != null) {
                        if (exception is ThrottledFetchException) {
                            val result2 = result.metadata
                            // Each preference write happens while holding the metadata's lock
                            // object.
                            synchronized(result2.lock) {
                                result2.preferences.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val result2 = result.metadata
                            synchronized(result2.lock) {
                                result2.preferences.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                } else {
                    val result2 = result.metadata
                    synchronized(result2.lock) {
                        result2.preferences.edit().putInt("last_fetch_status", -1).putLong(
                            "last_fetch_time_in_millis",
                            date.time
                        ).apply()
                    }
                }
                task
            }
        }
    }

    /**
     * Every kind uses this branch: the event goes to the callback in first and then to the one in
     * second, so an exception in the first callback stops the second from running.
     */
    override fun forwardEvent(event: ValueProvider) {
        val firstCallback = first as DeferredCallback
        val secondCallback = second as DeferredCallback
        firstCallback.forwardEvent(event)
        secondCallback.forwardEvent(event)
    }
}
