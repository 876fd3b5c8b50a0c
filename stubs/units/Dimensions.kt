// Stand-in for the layout library's dimension conversions; not served here.
package units

import android.graphics.Typeface
import android.util.DisplayMetrics
import android.util.TypedValue
import app.media.AppHelpers
import app.media.dispatch.FontWeight
import app.media.dispatch.SizeUnit
import expression.ExpressionResolver
import fonts.TypefaceProvider
import schema.DimensionValue

object Dimensions {
    @JvmStatic fun dpToPxFloat(dp: Int, metrics: DisplayMetrics): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics)

    @JvmStatic fun dpToPx(dp: Long, metrics: DisplayMetrics?): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics))

    @JvmStatic fun spToPx(sp: Long, metrics: DisplayMetrics?): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metrics))

    /**
     * Weights other than bold all pass as not bold here; the layout library also picks light and
     * medium faces.
     */
    @JvmStatic fun getTypeface(weight: FontWeight, provider: TypefaceProvider): Typeface =
        provider.typeface(weight == FontWeight.BOLD)

    @JvmStatic fun dimensionToPx(value: DimensionValue, metrics: DisplayMetrics?, resolver: ExpressionResolver): Float =
        AppHelpers.toPixels((value.value.evaluate(resolver) as Number).toLong(), value.unit.evaluate(resolver) as SizeUnit, metrics).toFloat()
}
