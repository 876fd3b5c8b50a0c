// Stand-in for the layout library's image views and handles; not served here.
package images

import android.content.Context
import android.widget.ImageView
import model.ImageScale

class ImageHandle

class ScalableImageView(context: Context) : ImageView(context) {
    fun setScale(value: ImageScale) {
        scaleType = when (value) {
            ImageScale.FILL -> ScaleType.CENTER_CROP
            ImageScale.FIT -> ScaleType.FIT_CENTER
            ImageScale.NO_SCALE -> ScaleType.CENTER
            ImageScale.STRETCH -> ScaleType.FIT_XY
        }
    }
}
