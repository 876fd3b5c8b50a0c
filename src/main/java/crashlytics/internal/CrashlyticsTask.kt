/*
 * Packs several unrelated jobs into one class: the integer kind picks the behaviour, and primary
 * and secondary hold whatever state the chosen constructor or method stored. Static helpers turn
 * an indicator spec into an IndicatorStyle for an IndicatorView by resolving expressions against
 * display metrics, and take or release an exclusive file lock in the app files directory. Instance
 * methods save and read an installation record as JSON at a lazily computed path, detect the
 * development platform once and cache it, route analytics events to one of two listeners, build
 * objects for Gson, and act as task continuations. Each instance method casts primary or secondary
 * to the type it expects, so calling one on an instance built for another kind can fail with a
 * ClassCastException.
 */
package crashlytics.internal

import schema.CircleItemShape
import app.media.dispatch.WidthValue
import schema.IndicatorSpec
import app.media.dispatch.IndicatorType
import schema.RoundedRectItemShape
import app.media.dispatch.RoundedRectShape
import app.media.dispatch.SizeUnit
import app.media.dispatch.ValueSpecHeight
import app.media.dispatch.ValueSpecWidth

import binding.ControllerRef
import binding.ListenerRef

import com.google.gson.JsonIOException

import indicator.IndicatorView

import util.DimensionUtils

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View

import androidx.appcompat.widget.B1_2
import androidx.loader.content.g_2

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import platform.BuildInfoBuilder

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ConcurrentModificationException
import java.util.EnumSet
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

import style.CircleStyle
import style.FixedCorners
import style.FixedCornersWithSize
import style.IndicatorStyle
import style.RoundedRectStyle
import style.SizeFixed
import style.SpacingStyle

import org.json.JSONException
import org.json.JSONObject

import expression.Expression
import expression.ExpressionResolver

import com.google.gson.internal.ObjectConstructor

import appcore.AppCore
import style.ShapeSpec

import installation.InstallationEntry
import installation.InstallationStatus

import persistence.FileStore
import crashcore.CrashCore
import core.ResourceLookup

import analytics.AnalyticsListener

import settings.AppSettings

import focus.FocusCoordinator

import events.EventSink

import prefs.Preferences

import text.Strings

/**
 * Multi-purpose task whose behaviour depends on [kind]; [primary] and [secondary] hold the state for that kind.
 */
class CrashlyticsTask : Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, ObjectConstructor<Any?> {

    /**
     * Picks the branch in construct, where 14 means reflective construction and anything else an
     * empty EnumSet, and in then(result), where 5 means the settings-driven send and anything else
     * a worker submission.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Holds one payload per kind, such as a Context, View, Callable, Type, Constructor,
     * FileChannel, lazily computed File, listener or counter.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds a second payload per kind, such as a FileStore, AppCore, FileLock, cached
     * BuildInfoBuilder, lazily created value, CrashCore, listener or fallback number.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Every kind except 9 and 10 starts with two fresh zero-valued AtomicIntegers; kinds 9 and 10
     * leave both slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 9 && kind != 10) {
            this.primary = AtomicInteger()
            this.secondary = AtomicInteger()
        }
    }

    /**
     * The second argument is unused: only kind is set and both slots stay null.
     */
    constructor(kind: Int, ignored: Int) {
        this.kind = kind
    }

    /**
     * Argument order differs from the (primary, secondary, kind) constructor, because secondary
     * comes before primary here.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Gives kind 20 with primary fixed at 1 and the given number in secondary; the no-arg
     * constructor delegates here with 1.
     */
    constructor(fallbackValue: Number) {
        kind = 20
        primary = 1
        secondary = fallbackValue
    }

    /**
     * acquireCrossProcessLock uses this with kind 11, putting the channel in primary and the lock
     * in secondary, which is the layout releaseCrossProcessLock reads back.
     */
    constructor(primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * secondary starts null here, so ensureViewFocus does nothing until a coordinator is stored in
     * it.
     */
    constructor(
        ownerView: View,
    ) {
        kind = 17
        primary = ownerView
    }

    constructor(
        controller: ControllerRef,
        listener: ListenerRef,
    ) {
        kind = 18
        primary = controller
        secondary = listener
    }

    /**
     * A null secondary tells detectPlatform that detection has not run yet.
     */
    constructor(
        context: Context,
    ) {
        kind = 3
        primary = context
        secondary = null
    }

    constructor(
        preferences: Preferences,
    ) {
        kind = 13
        secondary = Strings.create()
        primary = preferences
    }

    /**
     * primary stays null so that installationFile builds the path from this AppCore on first
     * access.
     */
    constructor(
        app: AppCore,
    ) {
        kind = 12
        secondary = app
    }

    constructor(
        eventSink: EventSink,
    ) {
        kind = 19
        primary = eventSink
    }

    /**
     * Same as CrashlyticsTask(1), so kind is 20 and both slots hold 1.
     */
    constructor() : this(1 as Number) {
    }

    companion object {
        /**
         * Builds the inactive, active and smallest item shapes plus spacing, then applies them.
         * The inactive shape comes from inactiveShape, else baseShape at scale 1/itemsScale, else
         * minimumShape at scale minimumItemSize, else the item shape. The active shape is
         * baseShape at scale 1, else the inactive shape rescaled by itemsScale and recoloured with
         * borderColor. For example, with only a circle item of resolved radius 4 and itemsScale 2,
         * the inactive circle has radius 4 and the active one radius 8.
         */
        @JvmStatic
        fun applyStyle(view: IndicatorView, resolver: ExpressionResolver, spec: IndicatorSpec) {
            val displayMetrics = view.resources.displayMetrics
            val baseShape = spec.baseShape
            val itemsScale = (spec.itemsScale.evaluate(resolver) as Number).toFloat()
            val minimumItemSize = (spec.minimumItemSize.evaluate(resolver) as Number).toFloat()

            val strokeColor = spec.strokeColor
            val inactiveShape = spec.inactiveShape
            val minimumShape = spec.minimumShape
            val shape = when {
                // With baseShape, the inactive copy gets scale 1/itemsScale and the active copy
                // scale 1, so the two differ by the factor itemsScale.
                inactiveShape != null -> resolveBorder(inactiveShape, displayMetrics, resolver, strokeColor, 1f)
                baseShape != null -> resolveBorder(baseShape, displayMetrics, resolver, strokeColor, 1f / itemsScale)
                minimumShape != null -> resolveBorder(minimumShape, displayMetrics, resolver, strokeColor, minimumItemSize)
                else -> when (val itemShape = spec.itemShape) {
                    is RoundedRectItemShape -> resolveBorder(itemShape.shape, displayMetrics, resolver, strokeColor, 1f)
                    is CircleItemShape -> {
                        val radius = DimensionUtils.resolveDimension(itemShape.circle.radius, displayMetrics, resolver)
                        val color = (strokeColor.evaluate(resolver) as Number).toInt()
                        // The circle's colour comes from strokeColor, the same expression that
                        // serves as the default fill for rounded rectangles.
                        CircleStyle(color, SizeFixed(radius * 1f))
                    }
                }
            }

            val borderColor = spec.borderColor
            val activeShape = when {
                baseShape != null -> resolveBorder(baseShape, displayMetrics, resolver, borderColor, 1f)
                else -> adjustSize(shape, itemsScale, (borderColor.evaluate(resolver) as Number).toInt())
            }

            // The smallest items use minimumShape at scale 1, else the inactive shape scaled by
            // minimumItemSize; a null override keeps its colour.
            val nonActiveShape = when {
                minimumShape != null -> resolveBorder(minimumShape, displayMetrics, resolver, strokeColor, 1f)
                else -> adjustSize(shape, minimumItemSize, null)
            }

            // Any animation other than WORM or SLIDER maps to 1.
            val animationType = when (spec.animation.evaluate(resolver) as IndicatorType) {
                IndicatorType.WORM -> 2
                IndicatorType.SLIDER -> 3
                else -> 1
            }

            // Without an explicit placement, the plain spacing value is wrapped as a width spec,
            // giving fixed spacing with no visible-item count.
            val placement: SpacingStyle = when (val itemPlacement = spec.placement ?: ValueSpecWidth(WidthValue(spec.spacing))) {
                is ValueSpecWidth -> {
                    val spacing = DimensionUtils.resolveShapeProperty(itemPlacement.value.size, displayMetrics, resolver)
                    FixedCorners(spacing)
                }
                is ValueSpecHeight -> {
                    val spacing = DimensionUtils.resolveShapeProperty(itemPlacement.value.size, displayMetrics, resolver)
                    val count = (itemPlacement.value.count.evaluate(resolver) as Number).toLong()
                    // Clamp the long value to the Int range
                    val high = count shr 31
                    // count shr 31 is 0 or -1 only when count fits in an Int. For example
                    // 3_000_000_000 shifts to 1 and becomes Int.MAX_VALUE, while -5 shifts to -1
                    // and passes through unchanged.
                    val visibleItems = if (high != 0L && high != -1L) {
                        if (count > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        count.toInt()
                    }
                    FixedCornersWithSize(spacing, visibleItems)
                }
            }

            // Arguments go in this order: animation code, active shape, inactive shape, smallest
            // shape, then spacing.
            view.setStyle(IndicatorStyle(
                animationType,
                activeShape,
                shape,
                nonActiveShape,
                placement
            ))
        }

        /**
         * Blocks until it holds an exclusive lock on generatefid.lock in the files directory,
         * which serialises callers across processes that share that directory. It returns a
         * kind-11 task owning the channel and the lock, meant for releaseCrossProcessLock. On
         * IOException, Error or OverlappingFileLockException it logs, frees whatever it already
         * obtained and returns null; any other throwable is rethrown.
         */
        @JvmStatic
        fun acquireCrossProcessLock(context: Context): CrashlyticsTask? {
            var fileChannel: FileChannel? = null
            var fileLock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                val randomAccessFile = RandomAccessFile(file, "rw")
                fileChannel = randomAccessFile.channel
                // lock() waits while another process holds the lock; an overlapping lock already
                // held inside this JVM throws OverlappingFileLockException instead.
                fileLock = fileChannel.lock()
                return CrashlyticsTask(fileChannel, fileLock, 11)
            } catch (throwable: Throwable) {
                if (throwable !is IOException && throwable !is Error && throwable !is OverlappingFileLockException) {
                    throw throwable
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", throwable)
                // Cleanup releases the lock before closing the channel and swallows failures in
                // both, so the error logged above is the only one reported.
                fileLock?.let {
                    try {
                        it.release()
                    } catch (ignored: IOException) {
                    }
                }
                fileChannel?.let {
                    try {
                        it.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }

        /**
         * Turns a rounded-rect spec into a style, falling back to defaultColor when the shape has
         * no background colour. The stroke unit defaults to DP; with no stroke, both stroke width
         * and stroke colour pass as null. scale is forwarded unchanged to buildRoundedRect
         * together with the resolved width, height and corner radius.
         */
        @JvmStatic
        fun resolveBorder(
            shape: RoundedRectShape,
            metrics: DisplayMetrics,
            resolver: ExpressionResolver,
            defaultColor: Expression,
            scale: Float
        ): RoundedRectStyle {
            val shapeBorder = shape.stroke
            val unit = shapeBorder?.unit?.evaluate(resolver) ?: SizeUnit.DP
            val borderWidth = shapeBorder?.width?.let { expression ->
                DimensionUtils.resolveStrokeWidth(expression.evaluate(resolver), metrics, unit)
            }

            return DimensionUtils.buildRoundedRect(
                (shape.backgroundColor ?: defaultColor).evaluate(resolver),
                DimensionUtils.resolveDimension(shape.itemWidth, metrics, resolver),
                DimensionUtils.resolveDimension(shape.itemHeight, metrics, resolver),
                DimensionUtils.resolveDimension(shape.cornerRadius, metrics, resolver),
                scale,
                borderWidth?.toFloat(),
                shapeBorder?.color?.evaluate(resolver)
            )
        }

        /**
         * Rebuilds a shape at a new scale, keeping its geometry and stroke and replacing its
         * colour only when overrideColor is non-null. A circle's radius is multiplied directly, so
         * radius 5 at scale 1.5 gives 7.5. The when expression compiles only because these two
         * branches cover every ShapeSpec subtype.
         */
        @JvmStatic
        fun adjustSize(shape: ShapeSpec, scale: Float, overrideColor: Int?): ShapeSpec {
            val color: Int
            return when (shape) {
                is RoundedRectStyle -> {
                    color = overrideColor ?: shape.color()
                    val sizing = shape.sizing
                    DimensionUtils.buildRoundedRect(
                        color,
                        sizing.width, sizing.height, sizing.cornerRadius,
                        scale, shape.strokeWidth, shape.strokeColor
                    )
                }
                is CircleStyle -> {
                    color = overrideColor ?: shape.color()
                    CircleStyle(color, SizeFixed(shape.size.radius * scale))
                }
            }
        }
    }

    /**
     * Creates an empty file named by primary inside the FileStore directory held in secondary; an
     * I/O failure is only logged.
     */
    fun createMarkerFile() {
        try {
            (secondary as FileStore).let { fileStore ->
                File(fileStore.directory as File, primary as String)
            }.createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ${primary as String?}", e)
        }
    }

    /**
     * Ignores the finished task and returns whatever the Callable in primary produces; an
     * exception from call fails the continuation task.
     */
    override fun then(task: Task<Any?>): Any? = (primary as Callable<*>).call()

    /**
     * For kind 14, primary is a no-arg Constructor invoked reflectively; InvocationTargetException
     * is rewrapped with its target as the cause. For any other kind, primary must be a
     * parameterized type whose first argument is a Class, and an empty EnumSet of that enum is
     * returned. A raw type or a wildcard argument raises JsonIOException.
     */
    override fun construct(): Any? {
        if (kind != 14) {
            val setType = primary as Type
            if (setType !is ParameterizedType) {
                throw JsonIOException("Invalid EnumSet type: ${primary.toString()}")
            }
            val type = setType.actualTypeArguments[0]
            if (type !is Class<*>) {
                throw JsonIOException("Invalid EnumSet type: ${primary.toString()}")
            }
            @Suppress("UNCHECKED_CAST")
            return EnumSet.noneOf(type as Class<Nothing>)
        }
        return try {
            (primary as Constructor<*>).newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke ${primary} with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke ${primary} with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    /**
     * Fills secondary from the factory function in primary on first use and returns the cached
     * value after that. If the factory returns null, this throws, and the next call runs the
     * factory again.
     */
    fun getOrCreate(): Any {
        if (secondary == null) {
            secondary = (primary as () -> Any?).invoke()
        }
        return secondary ?: throw ConcurrentModificationException("Set to null by another thread")
    }

    /**
     * Double-checked lazy path: the outer null test skips the lock once the path is set, and the
     * inner test stops two threads from both building it. The path is the files directory plus
     * PersistedInstallation.<persistenceKey>.json, and checkActive runs on the AppCore before the
     * directory is read.
     */
    val installationFile: File
        get() {
            if (this.primary == null) {
                synchronized(this) {
                    if (this.primary == null) {
                        val app = secondary as AppCore
                        app.checkActive()
                        val filesDir = app.context.filesDir
                        val fileName = "PersistedInstallation." + (secondary as AppCore).persistenceKey() + ".json"
                        primary = File(filesDir, fileName)
                    }
                }
            }
            return primary as File
        }

    /**
     * Detects once and caches the result in secondary. A string resource with the checked name
     * wins, and its value becomes the version. Otherwise, an openable asset
     * flutter_assets/NOTICES.Z sets the name chosen in that branch with no version. Missing assets
     * or an IOException leave both fields null.
     */
    fun detectPlatform(): BuildInfoBuilder {
        if (this.secondary == null) {
            val platform = BuildInfoBuilder()
            platform.owner = this

            val unityVersionId = ResourceLookup.getResourceId(this.primary as Context, "com.google.firebase.crashlytics.unity_version", "string")
            if (unityVersionId != 0) {
                platform.platformName = "Unity"
                platform.platformVersion = (this.primary as Context).resources.getString(unityVersionId)
                val message = "Unity Editor version is: ${platform.platformVersion}"
                // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", message, null)
                }
            } else if ((this.primary as Context).assets != null) {
                try {
                    val inputStream = (this.primary as Context).assets.open("flutter_assets/NOTICES.Z")
                    inputStream?.close()
                    platform.platformName = "Flutter"
                    platform.platformVersion = null
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                    }
                } catch (e: IOException) {
                    platform.platformName = null
                    platform.platformVersion = null
                }
            } else {
                platform.platformName = null
                platform.platformVersion = null
            }
            this.secondary = platform
        }
        return this.secondary as BuildInfoBuilder
    }

    /**
     * Stores the status as its enum ordinal, writes the JSON as UTF-8 to a temp file in the files
     * directory, and then renames that file onto installationFile, so the target is replaced in
     * one step rather than written in place. JSON and I/O errors, including a failed rename, are
     * caught and ignored.
     */
    fun saveInstallation(entry: InstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            json.put("Status", entry.status.ordinal)
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = secondary as AppCore
            app.checkActive()
            val tempFile = File.createTempFile("PersistedInstallation", "tmp", app.context.filesDir)
            FileOutputStream(tempFile).use { fileOutputStream ->
                fileOutputStream.write(json.toString().toByteArray(charset("UTF-8")))
            }
            if (tempFile.renameTo(installationFile)) {
                return
            }
            throw IOException("unable to rename the tmpfile to PersistedInstallation")
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    /**
     * Events without a name are dropped. Params whose _o value is clx go to the listener in
     * primary, and all others, including missing params, go to secondary; a null listener drops
     * the event.
     */
    fun handleAnalyticsEvent(id: Int, bundle: Bundle) {
        val message = "Analytics listener received message. ID: $id, Extras: ${bundle}"

        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }

        val name = bundle.getString("name")
        if (name != null) {
            val params = bundle.getBundle("params") ?: Bundle()

            val listener = if ("clx" == params.getString("_o")) {
                primary as AnalyticsListener?
            } else {
                secondary as AnalyticsListener?
            }
            listener?.onEvent(name, params)
        }
    }

    /**
     * Reads the whole file in 16 KB chunks and parses it. A missing file or bad JSON gives an
     * empty object, so every field takes its default: null strings, status ordinal 0 and zero
     * times. The builder is first set to ATTEMPT_MIGRATION with zero times, then overwritten with
     * the stored values.
     */
    fun readInstallation(): InstallationEntry {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(installationFile).use { fileInputStream ->
                while (true) {
                    val read = fileInputStream.read(buffer, 0, buffer.size)
                    if (read < 0) {
                        break
                    }
                    byteArrayOutputStream.write(buffer, 0, read)
                }
                JSONObject(byteArrayOutputStream.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }

        val fid = json.optString("Fid", null)
        val statusOrdinal = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0)
        val fisError = json.optString("FisError", null)
        val entryDefault = InstallationEntry.defaultValue

        val builder = B1_2(10)
        builder.f = 0L
        builder.t(InstallationStatus.ATTEMPT_MIGRATION)
        builder.e = 0L
        builder.a = fid
        // Indexing values() by the saved ordinal keeps this method and saveInstallation in step
        // only while the order of InstallationStatus stays the same.
        builder.t(InstallationStatus.values()[statusOrdinal])
        builder.c = authToken
        builder.d = refreshToken
        builder.f = tokenCreationEpochInSecs
        builder.e = expiresInSecs
        builder.g = fisError
        return builder.o()
    }

    /**
     * Counterpart to acquireCrossProcessLock: it releases the lock before closing the channel, and
     * an IOException is logged rather than rethrown.
     */
    fun releaseCrossProcessLock() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Does nothing unless secondary holds a coordinator and the view's window has focus. The view
     * is made focusable and then asked for focus if it is shown; if it is hidden but still
     * focused, the root view is asked to take focus upward instead.
     */
    fun ensureViewFocus() {
        val coordinator = secondary as FocusCoordinator?
        val ownerView = primary as View
        if (coordinator != null && ownerView.hasWindowFocus()) {
            ownerView.isFocusable = true
            ownerView.isFocusableInTouchMode = true
            if (ownerView.isShown) {
                ownerView.requestFocus()
            } else if (ownerView.hasFocus()) {
                val rootView = ownerView.rootView
                if (rootView != null) {
                    rootView.requestFocus(View.FOCUS_UP)
                }
            }
        }
    }

    /**
     * For kind 5, null AppSettings logs a warning and completes with null. Otherwise it prepares
     * the CrashCore reached through secondary, sends cached reports on the Executor in primary and
     * completes that core's completion source. Every other kind submits a new task built from this
     * and the Boolean result to the worker of the CrashCore in secondary.
     */
    override fun then(result: Any?): Task<Any?> {
        return when (kind) {
            5 -> {
                if ((result as AppSettings?) == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
                    Tasks.forResult(null)
                } else {
                    // Order matters: prepare runs first, the send is started next, and completion
                    // is signalled only after that.
                    CrashCore.prepare(((secondary as g_2).d as CrashlyticsTask).secondary as CrashCore)
                    (((secondary as g_2).d as CrashlyticsTask).secondary as CrashCore)
                        .reportManager.send(null, primary as Executor)
                    (((secondary as g_2).d as CrashlyticsTask).secondary as CrashCore)
                        .completion.trySetResult(null)
                    Tasks.forResult(null)
                }
            }
            else -> (secondary as CrashCore).worker.submitTask(g_2(1, this, result as Boolean?))
        }
    }
}
