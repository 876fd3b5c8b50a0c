// Stand-in for ExoPlayer's subtitle cue; not served here.
package app.text

import android.graphics.Bitmap
import android.text.Layout
import app.media.BundleValue

class CueData(
    @JvmField val text: CharSequence?, @JvmField val textAlignment: Layout.Alignment?, @JvmField val multiRowAlignment: Layout.Alignment?,
    @JvmField val bitmap: Bitmap?, @JvmField val line: Float, @JvmField val lineType: Int, @JvmField val lineAnchor: Int,
    @JvmField val position: Float, @JvmField val positionAnchor: Int, @JvmField val textSizeType: Int, @JvmField val textSize: Float,
    @JvmField val size: Float, @JvmField val bitmapHeight: Float, @JvmField val windowColorSet: Boolean, @JvmField val windowColor: Int,
    @JvmField val verticalType: Int, @JvmField val shearDegrees: Float
) : BundleValue {
    companion object {
        const val KEY_TEXT = "0"
        const val KEY_TEXT_ALIGNMENT = "1"
        const val KEY_MULTI_ROW_ALIGNMENT = "2"
        const val KEY_BITMAP = "3"
        const val KEY_LINE = "4"
        const val KEY_LINE_TYPE = "5"
        const val KEY_LINE_ANCHOR = "6"
        const val KEY_POSITION = "7"
        const val KEY_POSITION_ANCHOR = "8"
        const val KEY_TEXT_SIZE_TYPE = "9"
        const val KEY_TEXT_SIZE = "10"
        const val KEY_SIZE = "11"
        const val KEY_BITMAP_HEIGHT = "12"
        const val KEY_WINDOW_COLOR = "13"
        const val KEY_WINDOW_COLOR_SET = "14"
        const val KEY_VERTICAL_TYPE = "15"
        const val KEY_SHEAR_DEGREES = "16"
    }
}
