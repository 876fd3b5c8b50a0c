/*
 * Collects many small helpers behind one class: companion functions do stateless work such as
 * string diffing, unit and colour conversion, gradient geometry, overflow-checked arithmetic and
 * text-style building, while the instance implements a long list of callback and factory
 * interfaces. Most interface methods return a fixed value or do nothing, so the class serves as a
 * default or no-op implementation wherever those interfaces are required. The only shared mutable
 * state lives in the companion: a lazily created singleton and a reflective field lookup that is
 * resolved once and then reused by every instance. Callers that build metadata decoders should
 * check isMetadataDecodable first, because createDecoder throws for any other MIME type.
 */
package app.media

import ait.AitDecoder
import android.app.Activity
import android.app.FragmentManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.Spannable
import android.text.method.KeyListener
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.z_2
import androidx.cardview.widget.CardView
import androidx.lifecycle.N
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import bitmap.BitmapProvider
import buffers.ByteBuffers
import cache.CacheWriter
import cache.PoolEntry
import callback.IndexedCallback
import card.RoundedBackground
import card.ShadowPadding
import collect.IndexedList
import collect.SequenceList
import com.google.firebase.components.ComponentRegistrar
import components.ComponentSpec
import components.RegistrarProcessor
import config.ConfigSource
import containers.TemplateContainer
import decoder.InputBuffer
import diskcache.DiskCacheStore
import drawing.TextParams
import emsg.EmsgDecoder
import evaluation.IntegerOverflowException
import events.EventSink
import executor.UncaughtErrorStrategy
import expression.ExpressionResolver
import extractor.SeekInfo as SeekTable
import extractor.StreamInput
import extractor.UnseekableInfo as UnseekableTable
import fonts.TypefaceProvider
import format.TrackFormat
import framework.FrameworkOpenHelper
import icy.IcyDecoder
import id3.Id3Decoder
import input.EditTextHelper
import listener.StateListener
import load.CacheKey
import load.Encoder
import load.KeyUpdater
import load.LoadOptions
import menu.MenuCallback
import menu.MenuModel
import metadata.DecoderFactory
import model.Checks
import model.FileLoader
import model.FileOpener
import model.Loader
import model.LoaderFactory
import model.MultiLoaderFactory
import net.ConnectionResult
import operators.Additive
import operators.Divide
import operators.Minus
import operators.Modulo
import operators.Multiplicative
import operators.Plus
import operators.Times
import player.C_TIME_UNSET
import pool.InstanceFactory
import provider.TemplateProvider
import reflection.TypeClass
import kotlin.NoWhenBranchMatchedException as NoBranchMatchedException
import schema.DimensionValue
import app.media.dispatch.FontWeight
import schema.Offset
import app.media.dispatch.SizeUnit
import schema.TextStyle
import scte35.Scte35Decoder
import seeker.StreamSeeker
import selection.AdaptiveTrackSelection
import selection.BaseSelection
import selection.FixedSelection
import selection.Selection
import selection.SelectionDefinition
import selection.SelectionFactory
import serialization.ContextualCollector
import serialization.ModuleCollector
import serialization.PolymorphicCollector
import source.StreamSource
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import sqlite.OpenHelperFactory
import store.SharedStore
import templates.SimpleLogger
import templates.Template
import text.TextDiff
import tracking.TrackingListener
import tracking.UrlTracker
import ui.ViewMetrics
import units.Dimensions
import util.Logger
import viewmodel.EmptyViewModel
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.security.MessageDigest

class AppHelpers() :
    EditTextHelper,
    OpenHelperFactory,
    InstanceFactory,
    TrackingListener,
    BitmapProvider,
    DiskCacheStore,
    LoaderFactory,
    Encoder,
    FileOpener,
    StreamSource,
    StateListener,
    SelectionFactory,
    ViewModelProvider.Factory,
    KeyUpdater,
    UncaughtErrorStrategy,
    MenuCallback,
    StreamSeeker,
    DecoderFactory,
    ModuleCollector,
    ContextualCollector,
    PolymorphicCollector,
    TemplateProvider,
    RegistrarProcessor,
    EventSink,
    ConfigSource {

    /**
     * Both arguments are ignored; this just delegates to the no-argument constructor.
     */
    constructor(templateContainer: TemplateContainer, internalLogger: SimpleLogger) : this()

    companion object {
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFieldResolved: Boolean = false

        @JvmField
        var instance: AppHelpers? = null

        @JvmStatic
        fun getInstance(): AppHelpers {
            if (instance == null) {
                instance = AppHelpers()
            }
            return instance!!
        }

        @JvmStatic
        fun fireTrackingUrls(list: List<String?>?) {
            // A null list is reported through d_2.a and nothing is fired. Otherwise each entry,
            // null entries included, is passed to UrlTracker.fire in list order.
            if (list == null) {
                com.velvovik.adapters.exchange.d_2.a(
                    3,
                    "c",
                    "fireEventTrackingURLs(): Unable to execute event tracking requests. Provided list is null"
                )
            } else {
                for (url in list) {
                    UrlTracker.fire(url, null)
                }
            }
        }

        @JvmStatic
        fun getTenDpInPx(adContainer: View): Float {
            val mode = ViewMetrics.mode
            // Only the view's display metrics are used, so the result follows the density of the
            // screen the view's resources belong to.
            return Dimensions.dpToPxFloat(10, adContainer.getResources().getDisplayMetrics())
        }

        @JvmStatic
        fun computeStringDiff(a: String, b: String): TextDiff {
            // Work always runs with a no longer than b, so when a is longer the pair is swapped
            // and the swapped result's inserted and removed counts trade places in a new TextDiff.
            if (a.length > b.length) {
                val swapped = computeStringDiff(b, a)
                return TextDiff(swapped.start, swapped.removedCount, swapped.insertedCount)
            }
            // This is zero or negative. Index j in b lines up with index j + length in a when both
            // strings are aligned at their ends, which is how the suffix loop compares them.
            val length = a.length - b.length
            var length2 = b.length - 1
            var i = 0
            // Common prefix
            while (true) {
                // The prefix scan is capped at b.length - 1, so it never consumes b's last
                // character; that character is left for the suffix scan to match.
                if (i >= length2 || i >= a.length || a[i] != b[i]) {
                    break
                }
                i++
            }
            // Common suffix
            var i2 = length2
            while (true) {
                val i4: Int = i2 + length
                // The scan stops when the aligned index in a would run back into the matched
                // prefix, which keeps the prefix and suffix from overlapping. Example: a="abc",
                // b="abXc" gives prefix i=2; the suffix matches 'c', then stops at i4=1, which is
                // below 2.
                if (i4 < i || a[i4] != b[i2]) {
                    break
                }
                i2--
            }
            length2 = i2 + 1
            val i5: Int = length2 - i
            // The second value is the length of the differing middle of b and the third is the
            // length of the middle of a. For the example above the result is TextDiff(2, 1, 0):
            // one character of b ('X') at index 2 and none of a. Two empty strings give
            // TextDiff(0, 0, 0).
            return TextDiff(i, i5, i5 + length)
        }

        @JvmStatic
        fun toPixels(value: Long, unit: SizeUnit, metrics: DisplayMetrics?): Int {
            // The branch is picked by the enum's declaration position rather than by name, so
            // reordering SizeUnit's constants would change which conversion each unit gets.
            return when (unit.ordinal) {
                0 ->
                    Dimensions.dpToPx(
                        value,
                        metrics
                    )

                1 -> Dimensions.spToPx(value, metrics)
                2 -> {
                    // Clamp to the Int range
                    val high = value shr 31
                    if (high != 0L && high != -1L) {
                        if (value > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        value.toInt()
                    }
                }

                else -> throw NoBranchMatchedException()
            }
        }

        @JvmStatic
        fun createLinearGradient(angle: Float, colors: IntArray, offset: Int, oppositeOffset: Int): LinearGradient {
            // The gradient is centred on the box's middle. Integer halving drops odd pixels, so a
            // width of 101 gives a centre at 50.
            val cx = offset / 2
            val cy = oppositeOffset / 2
            val centerX = cx.toFloat()
            val radians = (angle * Math.PI / 180.0f).toFloat().toDouble()
            val dx = Math.cos(radians).toFloat() * centerX
            val centerY = cy.toFloat()
            // The endpoints are mirrored around the centre, and the y term is subtracted for the
            // end point because screen y grows downward. Angle 0 runs from (0, cy) to (2cx, cy),
            // left to right; angle 90 runs from (cx, 2cy) to (cx, 0), bottom to top.
            val dy = Math.sin(radians).toFloat() * centerY
            val x0 = centerX - dx
            val y0 = centerY + dy
            val x1 = centerX + dx
            val y1 = centerY - dy
            // A null positions array spaces the colours evenly, and CLAMP repeats the edge colours
            // beyond the endpoints.
            return LinearGradient(x0, y0, x1, y1, colors, null, Shader.TileMode.CLAMP)
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // Activities that do not expose a LifecycleRegistry are skipped, and the event is dropped.
            if (activity is LifecycleOwner) {
                val lifecycle: Lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        @JvmStatic
        fun evaluateNumericBinary(operator: Multiplicative, a: Any?, b: Any): Number {
            if (a is Long && b is Long) {
                if (operator is Times) {
                    val result: Long = b * a
                    // If both magnitudes fit in 31 bits, the product fits in a Long and the checks
                    // are skipped. Math.abs(Long.MIN_VALUE) stays negative, so that operand always
                    // takes the checked path.
                    val checkOverflow: Long = Math.abs(a) or Math.abs(b)
                    if (checkOverflow ushr 31 != 0L) { // Fast path to avoid unnecessary overflow checks.
                        if (b != 0L) {
                            // Dividing the wrapped product back by b recovers a only when no
                            // overflow happened.
                            val div: Long = result / b
                            if (a != div) {
                                throw IntegerOverflowException("$a * $b")
                            }
                        }
                        // Long.MIN_VALUE * -1 wraps back to Long.MIN_VALUE, and dividing that by
                        // -1 also gives MIN_VALUE. The division test cannot catch this one pair,
                        // so it is rejected here.
                        if (a != Long.MIN_VALUE || b != -1L) {
                            return result
                        }
                        throw IntegerOverflowException("$a * $b")
                    }
                    return result
                } else if (operator is Divide) {
                    // A zero divisor is passed to A0 together with the expression text before the
                    // division is attempted.
                    if (b == 0L) {
                        com.velvovik.internal.bidding.b_2.A0(
                            "$a / $b",
                            "Division by zero is not supported.",
                            null
                        )
                    }
                    return a / b
                } else if (operator is Modulo) {
                    if (b == 0L) {
                        com.velvovik.internal.bidding.b_2.A0(
                            "$a % $b",
                            "Division by zero is not supported.",
                            null
                        )
                    }
                    return a % b
                }
                throw NoBranchMatchedException()
            } else if (a is Double && b is Double) {
                if (operator is Times) {
                    return a * b
                } else if (operator is Divide) {
                    if (b == 0.0) {
                        com.velvovik.internal.bidding.b_2.A0(
                            "$a / $b",
                            "Division by zero is not supported.",
                            null
                        )
                    }
                    return a / b
                } else if (operator is Modulo) {
                    if (b == 0.0) {
                        com.velvovik.internal.bidding.b_2.A0(
                            "$a % $b",
                            "Division by zero is not supported.",
                            null
                        )
                    }
                    return a % b
                }
                throw NoBranchMatchedException()
            }
            // Mixed types, such as a Long with a Double, or any non-numeric operand reach z0.
            // Because nothing follows it in a function that must return a Number, z0 cannot return
            // normally.
            com.velvovik.internal.bidding.b_2.z0(operator, a, b)
        }

        @JvmStatic
        fun evaluateAddSubtract(operator: Additive, a: Any?, b: Any): Any {
            // Strings support only Plus. Any other operator on two Strings skips the remaining
            // branches and ends at z0.
            if (a is String && b is String) {
                if (operator is Plus) {
                    return "$a$b"
                }
            } else if (a is Long && b is Long) {
                if (operator is Plus) {
                    val ea: Long = b + a
                    // Check if both operands have the same sign and the sign of
                    // the
                    // result doesn't match.
                    if ((a xor ea) and (b xor ea) < 0) {
                        throw IntegerOverflowException("$a + $b")
                    }
                    return ea
                } else if (operator is Minus) {
                    val ea: Long = a - b
                    // Similar to plus, check for sign difference.
                    if ((a xor b) and (a xor ea) < 0) {
                        throw IntegerOverflowException("$a - $b")
                    }
                    return ea
                }
                throw NoBranchMatchedException()
            } else if (a is Double && b is Double) {
                if (operator is Plus) {
                    return b + a
                } else if (operator is Minus) {
                    return a - b
                }
                throw NoBranchMatchedException()
            }
            com.velvovik.internal.bidding.b_2.z0(operator, a, b)
        }

        @JvmStatic
        fun openGetConnection(uri: String): ConnectionResult {
            // A malformed uri throws from the URL constructor, and network failures throw from
            // connect(). Neither is caught, so both reach the caller.
            val url: URL = URL(uri)
            val urlConnection: HttpURLConnection = url.openConnection() as HttpURLConnection
            urlConnection.setRequestMethod("GET")
            urlConnection.connect()
            // The connection is already open when it is wrapped; it is not disconnected here.
            return ConnectionResult(urlConnection)
        }

        @JvmStatic
        fun getCardBackground(delegate: z_2): RoundedBackground {
            // The cast throws ClassCastException if c holds any other type.
            return delegate.c as RoundedBackground
        }

        @JvmStatic
        fun initLifecycleFragment(activity: Activity) {
            val api: Int = Build.VERSION.SDK_INT
            // On API 29 and later, N is registered as an activity lifecycle callback in addition
            // to the fragment below.
            if (api >= 29) {
                activity.registerActivityLifecycleCallbacks(N())
            }
            val manager: FragmentManager = activity.getFragmentManager()
            if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                manager.beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit()
                // The commit is executed at once so that the fragment is findable by its tag
                // straight away. A repeat call then sees it and does not add a second
                // ReportFragment.
                manager.executePendingTransactions()
            }
        }

        @JvmStatic
        fun parseColor(colorString: String): Int {
            require(colorString.length > 0) { "Expected color string, actual string is empty" }
            require(colorString[0] == '#') { "Unknown color $colorString" }
            val hexLongString: String // example: ffaabbcc
            // Short forms are expanded by doubling each digit, and a missing alpha becomes ff.
            // Example: "#f0a" becomes "ffff00aa".
            when (colorString.length) {
                4 -> // #rgb
                    hexLongString =
                        "ff" + colorString[1] + colorString[1] + colorString[2] + colorString[2] + colorString[3] + colorString[3]

                5 -> // #argb
                    hexLongString =
                        "" + colorString[1] + colorString[1] + colorString[2] + colorString[2] + colorString[3] + colorString[3] + colorString[4] + colorString[4]

                7 -> // #rrggbb
                    hexLongString = "ff" + colorString.substring(1)

                9 -> // #aarrggbb
                    hexLongString = colorString.substring(1)
                else -> throw IllegalArgumentException("Unknown color $colorString")
            }
            // The digits are parsed as a Long because eight hex digits with a high alpha exceed
            // Int's positive range. toInt then keeps the ARGB bits, so "#ffff00aa" becomes a
            // negative Int. Non-hex digits throw NumberFormatException.
            return hexLongString.toLong(16).toInt()
        }

        @JvmStatic
        fun createTextStyle(
            step: TextStyle,
            metrics: DisplayMetrics?,
            typefaceProvider: TypefaceProvider,
            resolver: ExpressionResolver
        ): TextParams {
            val fontSize: Long = (step.fontSize.evaluate(resolver) as Number).toLong()
            val fontSizeUnit: SizeUnit = step.fontSizeUnit.evaluate(resolver) as SizeUnit
            var fontSizeValue: Float
            // The same ordinal mapping as toPixels is used, except that the pixel unit is
            // converted straight to Float without clamping.
            when (fontSizeUnit.ordinal) {
                0 ->
                    fontSizeValue = Dimensions.dpToPx(fontSize, metrics).toFloat()
                1 ->
                    fontSizeValue = Dimensions.spToPx(fontSize, metrics).toFloat()
                2 ->
                    fontSizeValue = fontSize.toFloat()
                else ->
                    throw NoBranchMatchedException()
            }
            val fontFamily: FontWeight = step.fontWeight.evaluate(resolver) as FontWeight
            val typeface: Typeface =
                Dimensions.getTypeface(fontFamily, typefaceProvider)
            val offset: Offset? = step.offset
            var offsetX = 0f
            var offsetY = 0f
            // This one variable holds x and then y. A missing offset, or a missing component of
            // it, leaves that axis at 0.
            var offsetXValue: DimensionValue?
            if (offset != null) {
                offsetXValue = offset.x
                offsetX = if (offsetXValue != null) Dimensions.dimensionToPx(offsetXValue, metrics, resolver) else 0.0f
            }
            if (offset != null) {
                offsetXValue = offset.y
                offsetY = if (offsetXValue != null) Dimensions.dimensionToPx(offsetXValue, metrics, resolver) else 0.0f
            }
            // Every style property is evaluated through the same resolver. A value of an
            // unexpected type fails the cast with ClassCastException.
            val textColor: Int = (step.textColor.evaluate(resolver) as Number).toInt()
            return TextParams(fontSizeValue, typeface, offsetX, offsetY, textColor)
        }
    }

    override fun getCacheFile(key: CacheKey): File? {
        // No key ever maps to a cache file, so every lookup misses.
        return null
    }

    override fun maybeThrowError() {
    }

    fun isMetadataDecodable(format: TrackFormat): Boolean {
        val mimeType: String? = format.mimeType
        // These are exactly the five MIME types that createDecoder accepts. A null MIME type
        // matches none of them and yields false.
        return "application/id3" == mimeType || "application/x-emsg" == mimeType || "application/x-scte35" == mimeType || "application/x-icy" == mimeType || "application/vnd.dvb.ait" == mimeType
    }

    fun createDecoder(format: TrackFormat): com.bumptech.glide.f_2 {
        val mimeType: String? = format.mimeType
        when (mimeType) {
            "application/id3" -> return Id3Decoder(null)
            "application/x-emsg" -> return EmsgDecoder()
            "application/x-scte35" -> return Scte35Decoder()
            "application/x-icy" -> return IcyDecoder()
            "application/vnd.dvb.ait" -> return AitDecoder()
            else -> {}
        }
        // Any type outside those five, null included, reaches this throw.
        throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: $mimeType")
    }

    override fun createSeekMap(): SeekTable {
        // Every stream is reported as unseekable with an unset duration.
        return UnseekableTable(C_TIME_UNSET)
    }

    override fun canHandleItem(menu: MenuModel): Boolean {
        return false
    }

    override fun onItemChanged(menu: MenuModel, b: Boolean) {}

    override fun updateDiskCacheKey(keyBytes: ByteArray, value: Any, digest: MessageDigest) {}

    override fun getDataClass(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    override fun closeResource(resource: Any) {
        (resource as ParcelFileDescriptor).close()
    }

    override fun buildComponents(componentRegistrar: ComponentRegistrar): List<ComponentSpec> {
        val componentList: ArrayList<ComponentSpec> = ArrayList()
        // The unchecked cast assumes every registered component is a ComponentSpec. Output order
        // follows the registrar's order.
        for (original in componentRegistrar.components as List<ComponentSpec>) {
            var component = original
            val name = component.name
            if (name != null) {
                // Named components are rebuilt with every field kept except the factory, which is
                // replaced by the holder wrapped around the original component. Unnamed components
                // are added unchanged.
                val wrapped = NamedFactoryHolder.create(name, component)
                component = ComponentSpec(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    wrapped,
                    component.publishedEvents
                )
            }
            componentList.add(component)
        }
        return componentList
    }

    override fun readBufferNoData(
        holder: com.velvovik.adapters.exchange.rendering.sdk.c_2,
        buffer: InputBuffer,
        i: Int
    ): Int {
        // Marks the buffer as end of stream
        buffer.flags = 4
        // The same value is returned whatever holder and i are passed.
        return -4
    }

    override fun isReady(): Boolean {
        // Always reports ready, so callers never wait on this source.
        return true
    }

    fun onSeekStateChanged(b: Boolean) {}

    fun onPlayingChanged(b: Boolean) {}

    fun onBufferingChanged(b: Boolean) {}

    fun isDisabled(): Boolean {
        return false
    }

    override fun skipData(positionUs: Long): Int {
        // No data is ever skipped; the result is 0 for every position.
        return 0
    }

    override fun startSeek(i: Long) {}

    override fun getDataLength(input: StreamInput): Long {
        // -1 is returned for every input; the input is never read.
        return -1
    }

    override fun onDispose() {}

    override fun apply(value: Any?): Any? {
        val list = value as List<*>?
        var result: ArrayList<Any?>? = null
        if (list != null) {
            // A null value yields null. An empty list yields a new empty ArrayList.
            result = ArrayList(list.size)
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                // Only the first element is examined, and it goes to Checks.unexpectedElement.
                // Elements are never copied into the result.
                Checks.unexpectedElement(iterator.next())
            }
        }
        return result
    }

    override fun get(templateId: String): Template? {
        // No template is ever found for any id.
        return null
    }

    override fun release() {
    }

    override fun onUncaughtError(error: Throwable?) {
        // Priority 6 is Log.ERROR, so the error is logged only when that tag is loggable at error
        // level.
        if (Log.isLoggable("GlideExecutor", 6)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", error)
        }
    }

    fun filterKeyListener(input: KeyListener?): KeyListener? {
        return input
    }

    fun isSpannableIgnored(spannable: Spannable?): Boolean {
        return false
    }

    fun wrapInputConnection(
        target: InputConnection?,
        tv: EditorInfo?
    ): InputConnection? {
        return target
    }

    fun releaseResources() {}

    fun setMode(mode: Int) {}

    fun registerContextualSerializer(kClass: TypeClass, typeArgumentsSerializers: List<*>) {
    }

    // Replaces the visibility bits of the view's internal flags via reflection.
    fun setViewFlags(mask: Int, view: View?) {
        // The lookup runs on the first call only. After a NoSuchFieldException the field stays
        // null and the method does nothing from then on.
        if (!viewFlagsFieldResolved) {
            try {
                val viewClass = View::class.java
                viewFlagsField = viewClass.getDeclaredField("mViewFlags")
                viewFlagsField!!.setAccessible(true)
            } catch (fieldException: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFieldResolved = true
        }
        if (viewFlagsField != null) {
            try {
                val oldFlags: Int = viewFlagsField!!.getInt(view)
                // Bits 0xC of the old flags are cleared and then mask is ORed in. Mask bits
                // outside 0xC are set as well. Example: old 0x15 and mask 0x8 give 0x11 | 0x8 =
                // 0x19.
                val newFlags: Int = mask or (oldFlags and 0xC.inv())
                viewFlagsField!!.setInt(view, newFlags)
            } catch (ignored: IllegalAccessException) {
            }
        }
    }

    override fun onBufferLevel(i: Int) {}

    fun getOrCreateInstance(context: Context): SharedStore {
        // The fast path reads the instance without locking. The lock is taken only while it is
        // still null.
        val current: SharedStore? = SharedStore.instance
        if (current != null) {
            return current
        }
        synchronized(this) {
            // The instance is checked again under the lock on this helper, so a caller that lost
            // the race returns the stored instance rather than building a second one.
            var instance: SharedStore? = SharedStore.instance
            if (instance == null) {
                instance = SharedStore(
                    context,
                    SharedStore.config
                )
                SharedStore.instance = instance
            }
            return instance
        }
    }

    fun setCardElevation(delegate: z_2, elevation: Float) {
        val cardBackground: RoundedBackground = getCardBackground(delegate)
        val compatPadding: Boolean = (delegate.d as CardView).getUseCompatPadding()
        val preventCornerOverlap: Boolean = (delegate.d as CardView).getPreventCornerOverlap()
        // The background is changed and redrawn only when the elevation, the compat padding or the
        // corner-overlap setting actually differs. This avoids needless bounds updates and
        // invalidation.
        if (elevation != cardBackground.padding || cardBackground.useCompatPadding != compatPadding || cardBackground.preventCornerOverlap != preventCornerOverlap) {
            cardBackground.padding = elevation
            cardBackground.useCompatPadding = compatPadding
            cardBackground.preventCornerOverlap = preventCornerOverlap
            cardBackground.updateBounds(null)
            cardBackground.invalidateSelf()
        }
        if (!(delegate.d as CardView).getUseCompatPadding()) {
            // Without compat padding, the card reserves no space for the shadow.
            delegate.C(0, 0, 0, 0)
            return
        }
        val background: RoundedBackground = delegate.c as RoundedBackground
        val shadowSize: Float = background.padding
        val cornerRadius: Float = background.cornerRadius
        // The padding values are rounded up so the shadow is never clipped. For example, 4.2
        // becomes 5. The shadow size is read back from the background, so it equals the elevation
        // that was just stored.
        val horizontalPadding: Int = Math.ceil(ShadowPadding.horizontal(shadowSize, cornerRadius, (delegate.d as CardView).getPreventCornerOverlap()).toDouble()).toInt()
        val verticalPadding: Int = Math.ceil(ShadowPadding.vertical(shadowSize, cornerRadius, (delegate.d as CardView).getPreventCornerOverlap()).toDouble()).toInt()
        delegate.C(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    fun onReleaseComplete() {}

    override fun onResourceReady(key: CacheKey, writer: CacheWriter) {}

    override fun onMessage(i: Int, o: Any?) {}

    override fun createBitmap(
        width: Int,
        height: Int,
        config: Bitmap.Config?
    ): Bitmap {
        // The config must be non-null; the !! throws NullPointerException otherwise.
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun createDirtyBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        // Does the same as createBitmap, with the same non-null requirement on config.
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun createSession(config: OpenHelperConfig): OpenHelper {
        // The config's fields are passed through unchanged.
        return FrameworkOpenHelper(
            config.context,
            config.name,
            config.callback,
            config.noBackupDirectory
        )
    }

    override fun openFileDescriptor(file: File?): Any {
        // The file is opened read-only. closeResource closes the returned descriptor, and
        // getDataClass names its type.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun writeBufferToFile(data: Any?, file: File?, options: LoadOptions): Boolean {
        // Data of any type other than ByteBuffer throws ClassCastException here. Only IOException
        // is turned into a false result.
        val buffer = data as ByteBuffer
        var result: Boolean
        try {
            ByteBuffers.writeToFile(buffer, file)
            result = true
        } catch (e: IOException) {
            // Priority 3 is Log.DEBUG; the failure is logged only when that level is enabled.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            result = false
        }
        return result
    }

    override fun createLoader(factory: MultiLoaderFactory): Loader {
        // The factory argument is not used.
        return FileLoader(IndexedCallback(this, 18), 0)
    }

    override fun createPoolInstance(): Any {
        return PoolEntry()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(viewClass: Class<T>): T {
        // An EmptyViewModel is returned whatever class is requested. Because the cast is
        // unchecked, asking for a different class fails with ClassCastException only where the
        // caller uses the result.
        return EmptyViewModel() as T
    }

    fun createTrackSelections(definitions: Array<SelectionDefinition?>): Array<Selection?> {
        // The checkpoints are indexed like definitions, so entry i1 belongs to definition i1.
        val selections: IndexedList = AdaptiveTrackSelection.getAdaptationCheckpoints(definitions)
        val trackSelections = arrayOfNulls<Selection>(definitions.size)
        for (i1 in definitions.indices) {
            val definition = definitions[i1]
            // A null definition, or one with no tracks, leaves a null slot in the result.
            if (definition != null) {
                val tracks = definition.tracks
                if (!tracks.isEmpty()) {
                    val group = definition.group
                    val trackSelection: BaseSelection
                    if (tracks.size == 1) {
                        // A single track needs no adaptation and gets a fixed selection.
                        trackSelection = FixedSelection(tracks[0], definition.type, group)
                    } else {
                        val checkpoints = selections.get(i1) as SequenceList
                        trackSelection = AdaptiveTrackSelection(group, tracks)
                        if (25000L < 10000) {
                            Logger.warn(
                                "AdaptiveTrackSelection",
                                "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs"
                            )
                        }
                        // The checkpoints are copied before they are assigned, so the selection
                        // does not share the list returned by getAdaptationCheckpoints.
                        trackSelection.adaptationCheckpoints = SequenceList.copyOf(checkpoints)
                    }
                    trackSelections[i1] = trackSelection
                }
            }
        }
        return trackSelections
    }
}
