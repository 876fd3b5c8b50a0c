// Stand-in for the layout library's drawable that shows a placeholder until its bitmap loads; not served here.
package drawables

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class AsyncBitmapDrawable(@JvmField var placeholder: Drawable?) : Drawable() {
    @JvmField var bitmap: Bitmap? = null
    @JvmField var loaded = false
    private val paint = Paint()

    override fun draw(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, null, bounds, paint) } ?: placeholder?.draw(canvas)
    }
    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
