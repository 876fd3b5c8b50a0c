// Stand-in for CardView's rounded background and shadow padding, which the library keeps package-private.
package card

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Unlike CardView's drawable, no background color is taken and bounds changes never call
 * updateBounds.
 */
class RoundedBackground(@JvmField var cornerRadius: Float) : Drawable() {
    @JvmField var padding = 0f
    @JvmField var useCompatPadding = false
    @JvmField var preventCornerOverlap = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val box = RectF()

    /** Insets the drawn box by the shadow padding when compat padding is on. */
    fun updateBounds(bounds: Rect?) {
        val b = bounds ?: getBounds()
        box.set(b)
        if (useCompatPadding) {
            val h = ShadowPadding.horizontal(padding, cornerRadius, preventCornerOverlap)
            val v = ShadowPadding.vertical(padding, cornerRadius, preventCornerOverlap)
            // CardView rounds these insets up to whole pixels; here they stay exact floats.
            box.inset(h, v)
        }
    }

    override fun draw(canvas: Canvas) = canvas.drawRoundRect(box, cornerRadius, cornerRadius, paint)
    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}

object ShadowPadding {
    private const val COS_45 = 0.7071067811865476

    @JvmStatic fun vertical(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius).toFloat() else maxShadowSize * 1.5f

    @JvmStatic fun horizontal(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize + (1 - COS_45) * cornerRadius).toFloat() else maxShadowSize
}
