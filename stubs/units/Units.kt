// Stand-in for the layout library's unit conversion; not served here.
package units

import android.util.DisplayMetrics
import android.util.TypedValue

fun dpToPx(dp: Int, metrics: DisplayMetrics): Int =
    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics))
