// Stand-in for ExoPlayer's ad group; its bundle creator is the program's DispatchAdapter kind 5.
package app.ads

import android.net.Uri
import app.dispatch.DispatchAdapter
import app.media.BundleValue

/**
 * Only count and durationsUs are kept; ExoPlayer's ad group keeps every argument as a public
 * field.
 */
class AdGroupData(
    timeUs: Long, @JvmField val count: Int, originalCount: Int, states: IntArray,
    uris: Array<Uri?>, @JvmField val durationsUs: LongArray, contentResumeOffsetUs: Long,
    isServerSideInserted: Boolean
) : BundleValue {
    companion object {
        const val KEY_TIME = "0"
        const val KEY_COUNT = "1"
        const val KEY_URIS = "2"
        const val KEY_STATES = "3"
        const val KEY_DURATIONS = "4"
        const val KEY_CONTENT_RESUME_OFFSET = "5"
        const val KEY_SERVER_SIDE = "6"
        const val KEY_ORIGINAL_COUNT = "7"
        @JvmField val CREATOR = DispatchAdapter(5)
    }
}
