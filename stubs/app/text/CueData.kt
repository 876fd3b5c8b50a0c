// Stand-in for ExoPlayer's subtitle cue; not served here.
package app.text

import android.graphics.Bitmap
import android.text.Layout
import app.media.BundleValue

class CueData(
    text: CharSequence?, textAlignment: Layout.Alignment?, multiRowAlignment: Layout.Alignment?,
    bitmap: Bitmap?, line: Float, lineType: Int, lineAnchor: Int,
    position: Float, positionAnchor: Int, textSizeType: Int, textSize: Float,
    size: Float, bitmapHeight: Float, windowColorSet: Boolean, windowColor: Int,
    verticalType: Int, shearDegrees: Float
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
        /**
         * From 10 on these keys are decimal in this stub; ExoPlayer writes them in base 36, as a
         * through g.
         */
        const val KEY_TEXT_SIZE = "10"
        const val KEY_SIZE = "11"
        const val KEY_BITMAP_HEIGHT = "12"
        const val KEY_WINDOW_COLOR = "13"
        const val KEY_WINDOW_COLOR_SET = "14"
        const val KEY_VERTICAL_TYPE = "15"
        const val KEY_SHEAR_DEGREES = "16"
    }
}
