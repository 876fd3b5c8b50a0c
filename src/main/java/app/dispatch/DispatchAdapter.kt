/*
 * Routes many unrelated callback interfaces through one class, choosing each method's behaviour by
 * the integer kind fixed at construction. The same kind value means different things in different
 * methods: in create it picks a component factory, in fromBundle a media type to rebuild from a
 * Bundle, in parse a JSON record shape, and in isPositive a numeric rule. No state is shared
 * between calls apart from kind, so one instance can serve any of its interfaces, but each caller
 * must build it with the kind its method expects. Unmatched kinds fall through to a default branch
 * rather than failing.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Layout
import android.util.Base64
import android.util.JsonReader
import androidx.appcompat.widget.B1_2
import app.adapters.JsonParser
import app.adapters.ReportJsonReader
import app.ads.AdGroupData
import app.analytics.AnalyticsCallback
import app.analytics.EventTiming
import app.analytics.ItemWrapper
import app.builders.ModuleBuilder
import app.collect.ArrayFixedList
import app.collect.FixedList
import app.components.ComponentCreator
import app.components.ComponentKey
import app.components.RegistrarProcessor
import app.defaults.DefaultHolder
import app.events.EventHandler
import app.executors.UnifiedExecutor
import app.media.BundleCreator
import app.media.BundleValue
import app.media.MediaFormat
import app.media.ThreadBuilder
import app.pipeline.ItemSink
import app.pipeline.ItemTransform
import app.pipeline.PipelineItem
import app.platform.PlatformHook
import app.platform.VersionEntry
import app.platform.VersionPublisher
import app.platform.VersionRegistry
import app.primitives.IntArrayList
import app.report.FileEntry
import app.report.ReportEncoding
import app.results.ResultEvent
import app.results.ResultListener
import app.rules.RangeRule
import app.selection.GroupSelection
import app.selection.TrackOverride
import app.streams.StreamItem
import app.supply.ValueSupplier
import app.support.TaggedInstance
import app.text.CueData
import app.tracks.ReleasableHolder
import app.tracks.TrackSet
import app.tracks.TrackSetList
import app.validation.ListValidator
import app.validation.ValueValidator
import app.video.ColorSettings
import app.video.VideoDimensions
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.material.textfield.v_2
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.database.DatabaseRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.storage.StorageRegistrar
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ScheduledExecutorService
import player.C_TIME_UNSET

/** One implementation shared by many callback interfaces; [kind] selects the behaviour. */
class DispatchAdapter(@JvmField val kind: Int) : DispatchHandler, ItemSink, BundleCreator, EventHandler, v_2,
    PlatformHook, ComponentCreator, ResultListener, JsonParser,
    RegistrarProcessor, ValueValidator, ListValidator, ValueSupplier, ItemTransform,
    RangeRule {

    /**
     * Keeps only kind; the timing, label, timestamp and duration arguments are accepted but not
     * stored, so an instance built this way acts exactly like DispatchAdapter(kind).
     */
    constructor(eventTiming: EventTiming, label: String, timestamp: Long, duration: Long, kind: Int) : this(kind)

    override fun onResult(event: ResultEvent) {
    }

    /**
     * Behaves the same for every kind: the item must be a ReleasableHolder, or the cast throws
     * ClassCastException before anything is released.
     */
    override fun accept(item: Any?) {
        val holder: ReleasableHolder = item as ReleasableHolder
        val resource = holder.resource
        // Releases the resource the holder points to; the holder itself is not changed here.
        resource.release()
    }

    /**
     * Only kind 0 transforms its input; every other kind returns the same object after checking
     * that it is a StreamItem.
     */
    override fun apply(item: Any?): Any? {
        when (kind) {
            0 -> {
                val pipelineItem: PipelineItem = item as PipelineItem
                // Wraps the pipeline item in a new ItemWrapper, so each call yields a distinct
                // wrapper object.
                return ItemWrapper(pipelineItem)
            }
        }
        // The cast throws ClassCastException if a non-StreamItem reaches a kind other than 0; a
        // null item passes because the cast target is nullable.
        return item as StreamItem
    }

    /**
     * Returns false for every kind and never reads the version or id arguments.
     */
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return false
    }

    /**
     * Kind 0 returns the shared DefaultHolder.VALUE; every other kind builds a new
     * TaggedInstance(21) on each call.
     */
    override fun get(): Any? {
        when (kind) {
            0 -> {
                return DefaultHolder.VALUE
            }
        }
        return TaggedInstance(21)
    }

    /**
     * Both branches only cast the listener to AnalyticsCallback and call nothing on it, so the
     * method's only effect is a ClassCastException when given a different type.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> {
                listener as AnalyticsCallback
                return
            }
        }
        listener as AnalyticsCallback
    }

    /**
     * Kinds 0 to 9 each select one factory; any other kind, 10 and above included, falls through
     * to StorageRegistrar at the end.
     */
    override fun create(container: B1_2): Any? {
        when (kind) {
            0 -> {
                return AbtRegistrar.a(container)
            }

            1 -> {
                // Kinds 1, 2 and 3 each read a different static field of ExecutorsRegistrar and
                // cast the value to ScheduledExecutorService, so the cast fails if that field
                // holds another type.
                return ExecutorsRegistrar.a.get() as ScheduledExecutorService
            }

            2 -> {
                return ExecutorsRegistrar.c.get() as ScheduledExecutorService
            }

            3 -> {
                return ExecutorsRegistrar.b.get() as ScheduledExecutorService
            }

            4 -> {
                // Returns the single shared UnifiedExecutor without consulting the container.
                return UnifiedExecutor.INSTANCE
            }

            5 -> {
                return DatabaseRegistrar.a(container)
            }

            6 -> {
                return TransportRegistrar.a(container)
            }

            7 -> {
                return FirebaseInstallationsRegistrar.a(container)
            }

            8 -> {
                return FirebaseMessagingRegistrar.a(container)
            }

            9 -> {
                // Collects every VersionEntry the container offers for this key and passes them to
                // the publisher built below.
                val set: Set<*> = container.b(ComponentKey.of(VersionEntry::class.java))
                // Lazily creates the shared registry with double-checked locking.
                var registry = VersionRegistry.instance
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            // The second null check inside the lock keeps two threads that both
                            // saw null from each creating and publishing a separate registry.
                            registry = VersionRegistry(0)
                            VersionRegistry.instance = registry
                        }
                    }
                }
                // Every VersionPublisher built here shares the one registry, while the set of
                // entries differs per container.
                return VersionPublisher(set, registry)
            }
        }
        return StorageRegistrar.a(container)
    }

    /**
     * Kinds not listed below, such as 0, 1, 7, 8, 11 and 12, all rebuild a VideoDimensions in the
     * else branch, so a wrong kind silently yields default dimensions instead of an error.
     */
    override fun fromBundle(bundle: Bundle): BundleValue {
        when (kind) {
            2 -> {
                val list: List<Parcelable>? =
                    bundle.getParcelableArrayList<Parcelable>(TrackSet.KEY_FORMATS)
                val formats: FixedList<*>
                // A Bundle without the formats key gives a track set with no formats instead of
                // failing.
                if (list == null) {
                    formats = ArrayFixedList.EMPTY
                } else {
                    formats = com.velvovik.internal.bidding.b_2.a0(MediaFormat.CREATOR, list)
                }
                val id: String? = bundle.getString(TrackSet.KEY_ID, "")
                // Passing a zero-length typed array lets toArray allocate a MediaFormat array of
                // the right size; a missing id becomes the empty string.
                return TrackSet(id ?: "", formats.toArray(arrayOfNulls<MediaFormat>(0)))
            }

            3 -> {
                val groupList: List<Parcelable>? =
                    bundle.getParcelableArrayList<Parcelable>(TrackSetList.KEY_GROUPS)
                // Without the groups key the no-argument TrackSetList is returned; otherwise each
                // stored Parcelable is decoded with TrackSet.CREATOR and kept in order.
                if (groupList == null) {
                    return TrackSetList()
                } else {
                    return TrackSetList(
                        com.velvovik.internal.bidding.b_2.a0(TrackSet.CREATOR, groupList)
                            .toArray(arrayOfNulls<TrackSet>(0))
                    )
                }
            }

            4 -> {
                val adGroupList: List<Bundle>? =
                    bundle.getParcelableArrayList<Bundle>(AdPlaybackState.k)
                val adGroups: Array<AdGroupData?>
                // A missing ad group list yields zero ad groups; otherwise each nested Bundle is
                // decoded in index order, so position i in the result matches position i in the
                // stored list.
                if (adGroupList == null) {
                    adGroups = arrayOfNulls(0)
                } else {
                    adGroups = arrayOfNulls(adGroupList.size)
                    var i = 0
                    while (i < adGroupList.size) {
                        adGroups[i] = AdGroupData.CREATOR.fromBundle(adGroupList[i]) as AdGroupData
                        i++
                    }
                }
                // The first argument is always null here; the remaining values come from keys k,
                // l, m and n, with 0L, C_TIME_UNSET and 0 used when a key is missing.
                return AdPlaybackState(
                    null,
                    adGroups,
                    bundle.getLong(AdPlaybackState.l, 0L),
                    bundle.getLong(AdPlaybackState.m, C_TIME_UNSET),
                    bundle.getInt(AdPlaybackState.n, 0)
                )
            }

            5 -> {
                // The primitive getters return 0 or false for missing keys, so an empty Bundle
                // yields an ad group at time 0 with count 0 and the server-side flag false.
                val timeUs: Long =
                    bundle.getLong(AdGroupData.KEY_TIME)
                val count: Int = bundle.getInt(AdGroupData.KEY_COUNT)
                val originalCount: Int =
                    bundle.getInt(AdGroupData.KEY_ORIGINAL_COUNT)
                val uris: List<Uri>? =
                    bundle.getParcelableArrayList<Uri>(AdGroupData.KEY_URIS)
                val intArray: IntArray? =
                    bundle.getIntArray(AdGroupData.KEY_STATES)
                val longArray: LongArray? =
                    bundle.getLongArray(AdGroupData.KEY_DURATIONS)
                val resumeOffset: Long =
                    bundle.getLong(AdGroupData.KEY_CONTENT_RESUME_OFFSET)
                val serverSide: Boolean = bundle.getBoolean(AdGroupData.KEY_SERVER_SIDE)
                // Missing state, URI and duration arrays become empty arrays, so the constructor
                // never receives null for them; for example a Bundle holding only a count of 3
                // still gets three empty arrays.
                return AdGroupData(timeUs, count, originalCount, if (intArray == null) IntArray(0) else intArray, if (uris == null) arrayOfNulls<Uri>(
                    0
                ) else uris.toTypedArray(), (if (longArray == null) LongArray(0) else longArray), resumeOffset, serverSide)
            }

            6 -> {
                val text: CharSequence? =
                    bundle.getCharSequence(CueData.KEY_TEXT)
                val textAlignment: Layout.Alignment? =
                    bundle.getSerializable(CueData.KEY_TEXT_ALIGNMENT) as Layout.Alignment?
                val multiRowAlignment: Layout.Alignment? =
                    bundle.getSerializable(CueData.KEY_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
                val bitmap: Bitmap? =
                    bundle.getParcelable<Bitmap>(CueData.KEY_BITMAP)
                val str: String = CueData.KEY_LINE
                var line: Float = -Float.MAX_VALUE
                var lineType: Int = Int.MIN_VALUE
                // Line and line type are read only as a pair: if just one key is present, both
                // keep their defaults, -Float.MAX_VALUE and Int.MIN_VALUE.
                if (bundle.containsKey(str) && bundle.containsKey(CueData.KEY_LINE_TYPE)) {
                    line = bundle.getFloat(str)
                    lineType = bundle.getInt(CueData.KEY_LINE_TYPE)
                }
                // Each optional field uses containsKey because getInt and getFloat would return 0
                // for missing keys, and 0 is a real position or anchor; absent values become
                // Int.MIN_VALUE or -Float.MAX_VALUE instead.
                val lineAnchor: Int =
                    if (bundle.containsKey(CueData.KEY_LINE_ANCHOR)) bundle.getInt(CueData.KEY_LINE_ANCHOR) else Int.MIN_VALUE
                val position: Float =
                    if (bundle.containsKey(CueData.KEY_POSITION)) bundle.getFloat(CueData.KEY_POSITION) else -Float.MAX_VALUE
                val positionAnchor: Int =
                    if (bundle.containsKey(CueData.KEY_POSITION_ANCHOR)) bundle.getInt(CueData.KEY_POSITION_ANCHOR) else Int.MIN_VALUE
                val str2: String = CueData.KEY_TEXT_SIZE
                var textSize: Float = -Float.MAX_VALUE
                var textSizeType: Int = Int.MIN_VALUE
                // Text size follows the same pairing rule as line: both the size and its type must
                // be present, otherwise both stay at their defaults.
                if (bundle.containsKey(str2) && bundle.containsKey(CueData.KEY_TEXT_SIZE_TYPE)) {
                    textSize = bundle.getFloat(str2)
                    textSizeType = bundle.getInt(CueData.KEY_TEXT_SIZE_TYPE)
                }
                val size: Float =
                    if (bundle.containsKey(CueData.KEY_SIZE)) bundle.getFloat(CueData.KEY_SIZE) else -Float.MAX_VALUE
                val bitmapHeight: Float =
                    if (bundle.containsKey(CueData.KEY_BITMAP_HEIGHT)) bundle.getFloat(CueData.KEY_BITMAP_HEIGHT) else -Float.MAX_VALUE
                val str3: String = CueData.KEY_WINDOW_COLOR
                var windowColorSet: Boolean = false
                var windowColor: Int = Color.BLACK
                // Finding a colour value first marks the window colour as set and reads it; when
                // the key is missing the colour stays Color.BLACK.
                if (bundle.containsKey(str3)) {
                    windowColorSet = true
                    windowColor = bundle.getInt(str3)
                }
                // The explicit flag can override the step above: with a colour stored but the flag
                // absent or false, windowColorSet becomes false while windowColor keeps the stored
                // value.
                if (!bundle.getBoolean(CueData.KEY_WINDOW_COLOR_SET, false)) {
                    windowColorSet = false
                }
                val str4: String = CueData.KEY_VERTICAL_TYPE
                // The constructor takes textSizeType before textSize, the reverse of the order
                // they were read in, so argument positions must be kept when editing this call.
                return CueData(
                    text,
                    textAlignment,
                    multiRowAlignment,
                    bitmap,
                    line,
                    lineType,
                    lineAnchor,
                    position,
                    positionAnchor,
                    textSizeType,
                    textSize,
                    size,
                    bitmapHeight,
                    windowColorSet,
                    windowColor,
                    if (bundle.containsKey(str4)) bundle.getInt(str4) else Int.MIN_VALUE,
                    if (bundle.containsKey(CueData.KEY_SHEAR_DEGREES)) bundle.getFloat(CueData.KEY_SHEAR_DEGREES) else 0.0f
                )
            }

            9 -> {
                // Group index and type default to -1 when missing, and the condition passed on the
                // next check is false unless both keys hold non-negative values.
                val groupIndex: Int = bundle.getInt(GroupSelection.KEY_GROUP, -1)
                val tracks: IntArray? =
                    bundle.getIntArray(GroupSelection.KEY_TRACKS)
                val type: Int =
                    bundle.getInt(GroupSelection.KEY_TYPE, -1)
                com.bumptech.glide.d_2.m(groupIndex >= 0 && type >= 0)
                // The tracks array is required; a Bundle without it throws NullPointerException at
                // the !! even when the index and type are valid.
                return GroupSelection(groupIndex, tracks!!, type)
            }

            10 -> {
                // Both the nested track set Bundle and the indices array are required; either one
                // missing throws NullPointerException.
                val bundle2: Bundle = bundle.getBundle(TrackOverride.KEY_TRACK_SET)!!
                val trackSet: TrackSet = TrackSet.CREATOR.fromBundle(bundle2) as TrackSet
                val indices: IntArray = bundle.getIntArray(TrackOverride.KEY_INDICES)!!
                // An empty indices array becomes an empty list; otherwise IntArrayList views the
                // whole array from 0 to its length, e.g. [2, 5] gives a list of two indices.
                return TrackOverride(
                    trackSet, if (indices.isEmpty()) Collections.emptyList() else IntArrayList(
                        indices, 0, indices.size
                    )
                )
            }

            13 -> {
                // Space, range and transfer default to -1 when absent; the HDR byte array is
                // passed as read and may be null.
                return ColorSettings(
                    bundle.getInt(ColorSettings.KEY_SPACE, -1), bundle.getInt(ColorSettings.KEY_RANGE, -1),
                    bundle.getInt(ColorSettings.KEY_TRANSFER, -1),
                    bundle.getByteArray(ColorSettings.KEY_HDR)
                )
            }

            else -> {
                // Missing width, height and rotation read as 0 and a missing ratio as 1.0, so an
                // empty Bundle gives a 0 by 0 unrotated frame with a ratio of 1.
                val width: Int =
                    bundle.getInt(VideoDimensions.KEY_WIDTH, 0)
                val height: Int =
                    bundle.getInt(VideoDimensions.KEY_HEIGHT, 0)
                val rotation: Int =
                    bundle.getInt(VideoDimensions.KEY_ROTATION, 0)
                val ratio: Float = bundle.getFloat(VideoDimensions.KEY_RATIO, 1.0f)
                return VideoDimensions(width, height, rotation, ratio)
            }
        }
    }

    override fun extractComponents(registrar: ComponentRegistrar): List<*> {
        // Returns the registrar's own component list for every kind, without copying or filtering
        // it.
        return registrar.components
    }

    /**
     * Every kind except 16, 20 and 21 accepts a Long that is zero or above, so 0L passes and -1L
     * fails; handing a Double to those kinds throws ClassCastException.
     */
    override fun isPositive(value: Any?): Boolean {
        when (kind) {
            0 -> return (value as Long) >= 0
            1 -> return (value as Long) >= 0
            2 -> return (value as Long) >= 0
            3 -> return (value as Long) >= 0
            4 -> return (value as Long) >= 0
            5 -> return (value as Long) >= 0
            6 -> return (value as Long) >= 0
            7 -> return (value as Long) >= 0
            8 -> return (value as Long) >= 0
            9 -> return (value as Long) >= 0
            10 -> return (value as Long) >= 0
            11 -> return (value as Long) >= 0
            12 -> return (value as Long) >= 0
            13 -> return (value as Long) >= 0
            14 -> return (value as Long) >= 0
            15 -> return (value as Long) >= 0
            // Fractions must lie within [0, 1].
            16 -> return (value as Double) >= 0.0 && value <= 1.0
            17 -> return (value as Long) >= 0
            18 -> return (value as Long) >= 0
            19 -> return (value as Long) >= 0
            // Kinds 20 and 21 share kind 16's closed range, so 0.0 and 1.0 pass while 1.5 or -0.1
            // fail.
            20 -> return (value as Double) >= 0.0 && value <= 1.0
            21 -> return (value as Double) >= 0.0 && value <= 1.0
            22 -> return (value as Long) >= 0
            23 -> return (value as Long) >= 0
            24 -> return (value as Long) >= 0
            25 -> return (value as Long) >= 0
            26 -> return (value as Long) >= 0
            27 -> return (value as Long) >= 0
            28 -> return (value as Long) >= 0
            else -> return (value as Long) >= 0
        }
    }

    /**
     * Every kind, listed or not, applies the same rule: the list needs at least one element, so an
     * empty list is rejected whatever its contents type.
     */
    override fun isValid(list: List<*>): Boolean {
        when (kind) {
            10 -> {
                return list.size >= 1
            }

            11 -> {
                return list.size >= 1
            }

            12 -> {
                return list.size >= 1
            }

            13 -> {
                return list.size >= 1
            }

            14 -> {
                return list.size >= 1
            }

            15 -> {
                return list.size >= 1
            }

            19 -> {
                return list.size >= 1
            }

            26 -> {
                return list.size >= 1
            }
        }
        return list.size >= 1
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        // Kinds 22 and 23 read an entry, 24 a record, 25 a file object, 26 a thread, 27 goes
        // through readThreadArray, and 28 and every unlisted kind read a frame.
        when (kind) {
            22 -> {
                return ReportJsonReader.parseEntry(reader)
            }
            23 -> {
                return ReportJsonReader.parseEntry(reader)
            }
            24 -> {
                return ReportJsonReader.parseRecord(reader)
            }
            25 -> {
                reader.beginObject()
                var filename: String? = null
                var contents: ByteArray? = null
                // Unknown keys are skipped so that extra properties in the object do not break
                // parsing; the loop ends at the object's closing brace.
                while (reader.hasNext()) {
                    val key: String = reader.nextName()
                    if (key == "filename") {
                        filename = reader.nextString()
                        if (filename == null) {
                            throw NullPointerException("Null filename")
                        }
                    } else if (key == "contents") {
                        // Flag 2 is Base64.NO_WRAP; malformed Base64 input makes decode throw
                        // IllegalArgumentException instead of returning null.
                        contents = Base64.decode(reader.nextString(), 2)
                        if (contents == null) {
                            throw NullPointerException("Null contents")
                        }
                    } else {
                        reader.skipValue()
                    }
                }
                reader.endObject()
                // Collects the name of each missing property; with both missing the message
                // becomes "Missing required properties: filename contents".
                var str = ""
                if (filename == null) {
                    str = "$str filename"
                }
                if (contents == null) {
                    str = "$str contents"
                }
                if (str.isEmpty()) {
                    // Reached only when both values were found; a key given twice keeps its last
                    // value.
                    return FileEntry(filename, contents)
                }
                throw IllegalStateException("Missing required properties:$str")
            }
            26 -> {
                // Properties may arrive in any order because they go into the builder and are
                // combined only by build() after the object closes.
                val builder: ThreadBuilder = ThreadBuilder()
                reader.beginObject()
                while (reader.hasNext()) {
                    val key: String = reader.nextName()
                        when (key) {
                            "importance" ->
                                builder.importance = reader.nextInt()
                            "name" -> {
                                val name: String? = reader.nextString()
                                if (name != null) {
                                    builder.name = name
                                } else {
                                    throw NullPointerException("Null name")
                                }
                            }
                            "frames" -> {
                                // Frames are read by a new adapter of kind 28, whose parse method
                                // reads each element as a frame.
                                builder.frames = ReportJsonReader.parseArray(reader, DispatchAdapter(28))
                            }
                            else -> {
                                // Skipping unknown values keeps the reader positioned at the next
                                // name, so later properties still parse.
                                reader.skipValue()
                            }
                        }
                }
                reader.endObject()
                // Any check for missing properties is left to build(), since this loop sets only
                // the keys that appear.
                return builder.build()
            }
            27 -> {
                return readThreadArray(reader)
            }
            28 -> {
            return ReportJsonReader.parseFrame(reader)
            }
        }
        return ReportJsonReader.parseFrame(reader)
    }

    private fun readThreadArray(reader: JsonReader): Any? {
        // Builds a module record from size, base address, name and uuid properties; properties
        // that are absent are simply not set on the builder.
        val builder = ModuleBuilder(10)
        reader.beginObject()
        while (reader.hasNext()) {
            val key: String = reader.nextName()
                when (key) {
                    "size" ->
                        builder.size = reader.nextLong()
                    "baseAddress" ->
                        builder.baseAddress = reader.nextLong()
                    "name" -> {
                        val name: String? = reader.nextString()
                        if (name != null) {
                            builder.name = name
                        } else {
                            throw NullPointerException("Null name")
                        }
                    }
                    "uuid" -> {
                        // The uuid arrives as Base64 text and is stored as the decoded bytes
                        // turned back into a string with ReportEncoding.CHARSET, not as the Base64
                        // text itself.
                        builder.uuid = String(Base64.decode(reader.nextString(), 2), ReportEncoding.CHARSET)
                    }
                    else -> {
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()
        // Called after endObject, so the reader is already past this object when the module is
        // built.
        return builder.build()
    }
}
