// Stand-in for ExoPlayer's color info and video size; not served here.
package app.video

import app.media.BundleValue

class ColorSettings(colorSpace: Int, colorRange: Int, colorTransfer: Int, hdrStaticInfo: ByteArray?) : BundleValue {
    companion object {
        const val KEY_SPACE = "0"
        const val KEY_RANGE = "1"
        const val KEY_TRANSFER = "2"
        const val KEY_HDR = "3"
    }
}

/**
 * Arguments are dropped, while ExoPlayer's VideoSize keeps each as a field.
 */
class VideoDimensions(width: Int, height: Int, rotationDegrees: Int, pixelRatio: Float) : BundleValue {
    companion object {
        const val KEY_WIDTH = "0"
        const val KEY_HEIGHT = "1"
        const val KEY_ROTATION = "2"
        const val KEY_RATIO = "3"
    }
}
