/*
 * Bundles many one-argument callbacks into a single function object. caseIndex picks the branch,
 * and receiver is the object that branch works on, cast to whatever type that branch expects. Most
 * branches update the receiver and return Unit. Others return a value: a Boolean test, a query
 * cursor, a string or an exception. The Throwable overload serves as a completion handler, and
 * dispatch routes a string either to listeners or to a list. A receiver that does not match its
 * caseIndex fails at that branch's cast.
 */
package app.adapters2

import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.appset.AppSetIdInfo
import com.valrarix.mobmods.R
import core.BindingKey
import core.CloseableAction
import core.CompositeLogId
import core.DelayedTaskRunner
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import drawables.AsyncBitmapDrawable
import enums.EnumOrdinals
import errorview.ErrorCollectors
import errorview.ErrorDetailsView
import errorview.ErrorViewAction
import errorview.ErrorViewBinder
import errorview.ErrorViewController
import errorview.ErrorViewState
import expressions.VariableDependencyTracker
import images.ImageHandle
import images.ScalableImageView
import kotlin.coroutines.Continuation
import logging.LogScope
import matching.KeyFilter
import model.ImageScale
import notifications.VariableDeclarationObservers
import notifications.VariableObservers
import observers.Disposable
import records.Record
import serializers.FallbackAwareSerializer
import signals.CompletionSignal
import storage.DatabaseReadScope
import typesystem.TypeArgument
import units.dpToPx
import variables.Variable
import views.GridLayoutView
import views.InterceptAllTouches
import views.InterceptableLayout
import views.PathAwareView
import widgets.BadgeFrame
import widgets.EllipsizingTextView
import java.util.ArrayList
import java.util.concurrent.CancellationException

class MultiplexLambda(
    val receiver: Any,
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * Branches 0 and 1 hand the argument to the Throwable overload. Any caseIndex without a branch
     * of its own falls to the serializer-annotation branch at the end.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            invoke(p1 as Throwable?)
        }
        1 -> {
            invoke(p1 as Throwable?)
        }
        2 -> {
            val t = this.receiver
            val p = p1 as AppSetIdInfo?
            (t as com.velvovik.internal.services.l_2).d = p?.getId()
            Unit
        }
        3 -> {
            val t = this.receiver
            val p = p1 as Variable
            val cls = t as VariableDependencyTracker
            // Each expression path that reads this variable loses its cached value before its
            // observers run, so an observer that re-evaluates does not read the stale cache. The
            // set is copied to a list first, so callbacks that change it do not disturb the loop.
            val paths = cls.expressionsByVariable[p.name] as Set<String>?
            paths?.toList()?.forEach { path ->
                cls.cachedValues.remove(path)
                cls.observersByExpression[path]?.let { callbacks ->
                    callbacks.forEach { callback ->
                        callback.invoke()
                    }
                }
            }
            Unit
        }
        4 -> {
            val t = this.receiver
            val p = p1 as String
            val observers = t as VariableObservers
            // Every listener gets the same string, in list order; case 5 does the same for
            // declaration listeners.
            observers.listeners.forEach { element ->
                element.invoke(p)
            }
            Unit
        }
        5 -> {
            val t = this.receiver
            val p = p1 as String
            val observers = t as VariableDeclarationObservers
            observers.listeners.forEach { element ->
                element.invoke(p)
            }
            Unit
        }
        6 -> {
            val scope = this.receiver
            val p = p1 as CompositeLogId
            p.dataTag == (scope as LogScope).dataTag
        }
        7 -> {
            val t = this.receiver
            val p = p1 as Map<*, *>
            (t as DelayedTaskRunner).handler.removeCallbacksAndMessages(p)
            Unit
        }
        8 -> {
            val t = this.receiver
            val p = p1 as View
            // Returns false for a PathAwareView and true for any other view. A PathAwareView with
            // a non-null path is also stored in the receiver map under that path, replacing any
            // earlier view with the same path.
            val b = p !is PathAwareView
            if (p is PathAwareView) {
                p.path?.let { (t as MutableMap<Any, View>)[it] = p }
            }
            b
        }
        9 -> {
            val t = this.receiver
            val p = p1 as Bitmap
            val drawable = t as AsyncBitmapDrawable
            // The placeholder is cleared and the drawable marked loaded before invalidateSelf
            // requests a redraw, so the next draw shows the bitmap.
            drawable.bitmap = p
            drawable.placeholder = null
            drawable.loaded = true
            drawable.invalidateSelf()
            Unit
        }
        10 -> {
            val t = this.receiver
            val p = p1 as Number
            val grid = t as GridLayoutView
            val count = p.toLong()
            // Values outside the Int range are clamped
            val high = count shr 31
            // A Long fits in an Int exactly when shr 31 gives 0 or -1. For example, 3_000_000_000
            // shr 31 is 1 and sets Integer.MAX_VALUE, while -3_000_000_000 shr 31 is -2 and sets
            // Integer.MIN_VALUE. Fractions are truncated first, so 2.9 sets 2.
            grid.setColumnCount(if (high == 0L || high == -1L) count.toInt() else if (count > 0L) Integer.MAX_VALUE else Integer.MIN_VALUE)
            Unit
        }
        11 -> {
            val t = this.receiver
            val p = p1 as Boolean
            when (caseIndex) {
                11 -> {
                    (t as InterceptableLayout).setOnInterceptTouchEventListener(if (p) InterceptAllTouches else null)
                }
                else -> {
                    t as ImageHandle
                }
            }
            Unit
        }
        12 -> {
            val t = this.receiver
            val p = p1 as CharSequence
            when (caseIndex) {
                12 -> {
                    (t as EllipsizingTextView).setEllipsis(p)
                }
                else -> {
                    val tv = t as TextView
                    tv.setText(p, TextView.BufferType.NORMAL)
                }
            }
            Unit
        }
        13 -> {
            val t = this.receiver
            val p = p1 as CharSequence
            when (caseIndex) {
                12 -> {
                    (t as EllipsizingTextView).setEllipsis(p)
                }
                else -> {
                    // The inner check is for caseIndex 12, so case 13 always takes this TextView
                    // branch.
                    val tv = t as TextView
                    tv.setText(p, TextView.BufferType.NORMAL)
                }
            }
            Unit
        }
        14 -> {
            val t = this.receiver
            val p = p1 as Boolean
            when (caseIndex) {
                11 -> {
                    (t as InterceptableLayout).setOnInterceptTouchEventListener(if (p) InterceptAllTouches else null)
                }
                else -> {
                    t as ImageHandle
                }
            }
            Unit
        }
        15 -> {
            val t = this.receiver
            val p = p1 as ImageScale
            (t as ScalableImageView).setScale(p)
            Unit
        }
        16 -> {
            val t = this.receiver
            val p = p1 as ErrorViewState
            // With no previous state, or a change of showDetails, both the counter badge and the
            // details view are removed so that the matching one is rebuilt below.
            val currentState = (t as ErrorViewController).currentState
            if (currentState == null || currentState.showDetails != p.showDetails) {
                t.counterContainer?.let {
                    t.root.removeView(it)
                }
                t.counterContainer = null
                t.detailsView?.let { t.root.removeView(it) }
                t.detailsView = null
            }
            // The warning and error counts choose the message and the background below.
            val warningCount = p.warningCount
            val errorCount = p.errorCount
            if (p.showDetails) {
                if (t.detailsView == null) {
                    val ctx = t.root.context
                    val f0 = ErrorViewAction(t, 0)
                    val f1 = ErrorViewAction(t, 1)
                    val details = ErrorDetailsView(ctx, f0, f1)
                    // -1 for both sizes is MATCH_PARENT, so the details view covers the whole
                    // root. It is built once and reused while showDetails stays set.
                    t.root.addView(details, ViewGroup.LayoutParams(-1, -1))
                    t.detailsView = details
                }

                t.detailsView?.let { card ->
                    val warningDetails = p.warningDetails
                    // When both counts are above zero, the errors come first, then a blank line,
                    // then the warnings. With only warnings, just the warnings are shown.
                    // Otherwise the error details are shown, even when both counts are zero.
                    val message = if (warningCount > 0 && errorCount > 0) {
                        p.errorDetails + "\n\n" + warningDetails
                    } else {
                        if (warningCount > 0) warningDetails else p.errorDetails
                    }
                    card.textView.text = message
                }
            } else {
                if (p.counterText().isNotEmpty()) {
                    if (t.counterContainer == null) {
                        val ctx = t.root.context
                        val btn = AppCompatButton(ctx, null)

                        with(btn) {
                            setBackgroundResource(R.drawable.error_counter_background)
                            textSize = 12f
                            setTextColor(Color.BLACK)
                            gravity = Gravity.CENTER
                            elevation = resources.getDimension(R.dimen.error_counter_elevation)
                            setOnClickListener(com.applovin.mediation.nativeAds.a_2(t, 11))
                        }

                        val metrics = t.root.context.resources.displayMetrics
                        // The button is a 24dp square with an 8dp margin on every side, wrapped in
                        // a BadgeFrame that is added to the root at full size.
                        val dp24 = dpToPx(24, metrics)
                        val lp1 = ViewGroup.MarginLayoutParams(dp24, dp24)
                        val dp8 = dpToPx(8, metrics)
                        lp1.topMargin = dp8
                        lp1.leftMargin = dp8
                        lp1.rightMargin = dp8
                        lp1.bottomMargin = dp8

                        val contRoot = BadgeFrame(t.root.context, null, 0)
                        contRoot.addView(btn, lp1)
                        t.root.addView(contRoot, -1, -1)
                        t.counterContainer = contRoot
                    }
                } else {
                    t.counterContainer?.let {
                        t.root.removeView(it)
                    }
                    t.counterContainer = null
                }

                // The badge text and background are refreshed on every state, whether the badge is
                // new or reused. With no container there is no child, and the update is skipped.
                val cont = t.counterContainer
                val child = cont?.getChildAt(0) as? AppCompatButton
                if (child != null) {
                    child.text = p.counterText()
                    // Example: 2 warnings and 1 error give the mixed background, and 2 warnings
                    // alone give the warnings one. Errors only, or no counts, give the default.
                    val badgeBg = when {
                        warningCount > 0 && errorCount > 0 -> R.drawable.error_counter_mixed
                        warningCount > 0 -> R.drawable.error_counter_warnings
                        else -> R.drawable.error_counter_background
                    }
                    child.setBackgroundResource(badgeBg)
                }
            }
            // Saved last, so the next call compares its showDetails against this state.
            t.currentState = p
            Unit
        }
        17 -> {
            val t = this.receiver
            val p = p1 as BindingKey
            val binder = t as ErrorViewBinder
            // The earlier subscription held in binding.e is closed before subscribing, so the
            // callback follows only the newest key.
            val binding = binder.collectorBinding
            (binding.e as Disposable?)?.close()
            val ref = (binding.a as ErrorCollectors).getOrCreate(p.tag, p.id)
            val cb = binding.f as (Any?, Any?) -> Any?
            ref.observers.add(cb)
            // After refreshing, the callback is called once with the current errors and warnings,
            // so the view does not wait for the next change. The new subscription goes into
            // binding.e for the next call to close.
            ref.refresh()
            cb.invoke(ref.errors, ref.warnings)
            binding.e = CloseableAction(1, ref, cb)
            Unit
        }
        18 -> {
            val t = this.receiver
            val recycler = p1 as RecyclerView
            val pool = t as RecyclerView.RecycledViewPool
            recycler.setRecycledViewPool(pool)
            Unit
        }
        19 -> {
            val t = this.receiver
            val arg = p1 as Record
            val filter = (t as KeyFilter)
            // True only for records whose key the filter does not match.
            !filter.matches(arg.key)
        }
        20 -> {
            val t = this.receiver
            val arg = p1 as DatabaseReadScope
            val paths = t as Set<String>
            // One bound placeholder per id
            val pathList = paths.joinToString(prefix = "(", postfix = ")", separator = ", ") { "?" }
            val sql =
                "\n" +
                        "    SELECT raw_json_id, raw_json_data\n" +
                        "    FROM raw_json\n" +
                        "    WHERE raw_json_id IN\n" +
                        " $pathList"
            // Placeholders and parameters both follow the set's iteration order, so each ? binds
            // its own id. For ids a, b and c the clause is (?, ?, ?) with args [a, b, c]. The
            // cursor from rawQuery is the result.
            val params: Array<String> = paths.toTypedArray()
            arg.db.rawQuery(sql, params)
        }
        // Formats an element of a collection's string form. An element that is the collection
        // itself prints as (this Collection), which avoids endless recursion.
        21 -> {
            (if (p1 === receiver) "(this Collection)" else p1.toString())
        }
        22 -> {
            // dispatch takes its else branch for caseIndex 22, so the string is appended to the
            // receiver list.
            dispatch(p1 as String)
            Unit
        }
        23 -> {
            val t = this.receiver
            val p = p1 as TypeArgument
            t as kotlin.jvm.internal.C_2
            val variance = p.variance
            // Variance 0 prints as *. Otherwise the ordinal picks the prefix: 0 gives none, 1
            // gives "in " and 2 gives "out ". The type text comes from a(true) when the type is a
            // C_2 and that result is not null, and from toString() otherwise.
            if (variance == 0) {
                "*"
            } else {
                val argumentType = p.type
                val callRef = argumentType as? kotlin.jvm.internal.C_2
                val callName = if (callRef != null) callRef.a(true) else null
                val calleeName = callName ?: argumentType.toString()
                val label = when (EnumOrdinals.ordinalOf(variance)) {
                    0 -> ""
                    1 -> "in "
                    2 -> "out "
                    else -> throw NoWhenBranchMatchedException()
                }
                label + calleeName
            }
        }
        25 -> {
            val t = this.receiver
            val p = p1 as IntRange
            t as CharSequence
            // Both bounds of an IntRange are inclusive, so 1..3 on "hello" gives "ell". A range
            // outside the sequence throws.
            t.substring(p)
        }
        26 -> {
            val t = this.receiver
            val p = p1 as Throwable?
            (t as Continuation<Unit>).resumeWith(Result.success(Unit))
            Unit
        }
        27 -> {
            val t = this.receiver as (Throwable) -> Any?
            val p = p1 as Throwable
            // Keeps the recreated exception only when it carries the original message
            runCatching {
                // A recreated exception whose message equals the original's toString() is also
                // kept. Any failure while creating it, including a result that is not a Throwable,
                // gives null.
                val created = t.invoke(p) as Throwable
                if (p.message != created.message && created.message != p.toString()) null else created
            }.getOrNull()
        }
        28 -> {
            val t = this.receiver
            val p = p1 as Throwable?
            (t as CompletionSignal).signal()
            Unit
        }
        else -> {
            val t = this.receiver
            val p = p1 as ClassSerialDescriptorBuilder
            // The descriptor takes the fallback serializer's annotations, or an empty list when
            // there is no fallback.
            val parent = (t as FallbackAwareSerializer).fallback?.descriptor?.annotations
            p.annotations = parent ?: emptyList()
            Unit
        }
    }

    operator fun invoke(e: Throwable?) {
        when (caseIndex) {
            0 -> {
                // A failure moves the store to FinalState. After that, handleMessage throws on
                // reads and the flow adapter rethrows the cause.
                if (e != null) {
                    (receiver as DataStoreImpl<Any?>).stateHolder.update(FinalState(e))
                }
                // The file path is released under activeFilesLock whether or not there was a
                // failure.
                synchronized(DataStoreImpl.activeFilesLock) {
                    DataStoreImpl.activeFiles.remove((receiver as DataStoreImpl<*>).storeFile().absolutePath)
                    Unit
                }
            }
            1 -> {
                val future = receiver as androidx.work.n_2
                // Null means normal completion, and require insists the future is already done. A
                // cancellation cancels it with interruption. Any other error fails it with its
                // cause when there is one, and with the error itself otherwise.
                if (e == null) {
                    require(future.b.isDone)
                } else if (e is CancellationException) {
                    future.b.cancel(true)
                } else {
                    future.b.setException(e.cause ?: e)
                }
            }
            26 -> {
                val t = this.receiver as Continuation<Unit>
                t.resumeWith(Result.success(Unit))
                Unit
            }
            else -> (receiver as CompletionSignal).signal()
        }
    }

    /**
     * Indexes 4 and 5 pass the string to every listener. Any other index, 22 among them, appends
     * it to the receiver list.
     */
    fun dispatch(s: String) {
        when (caseIndex) {
            4 -> { val t = this.receiver as VariableObservers; t.listeners.forEach { it.invoke(s) } }
            5 -> { val t = this.receiver as VariableDeclarationObservers; t.listeners.forEach { it.invoke(s) } }
            else -> { val list = this.receiver as ArrayList<String>; list.add(s) }
        }
    }
}
