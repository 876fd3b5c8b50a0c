// Stand-in for ExoPlayer's audio attributes; not served here.
package audio

import app.media.BundleValue

/**
 * Arguments are dropped, while ExoPlayer keeps each as a field.
 */
class AudioAttributes(
    contentType: Int, flags: Int, usage: Int,
    allowedCapturePolicy: Int, spatializationBehavior: Int
) : BundleValue {
    companion object {
        const val KEY_CONTENT_TYPE = "0"
        const val KEY_FLAGS = "1"
        const val KEY_USAGE = "2"
        const val KEY_ALLOWED_CAPTURE_POLICY = "3"
        const val KEY_SPATIALIZATION_BEHAVIOR = "4"
    }
}
