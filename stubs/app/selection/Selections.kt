// Stand-in for ExoPlayer's track selection overrides; not served here.
package app.selection

import app.media.BundleValue
import app.tracks.TrackSet

/**
 * Arguments are dropped, while ExoPlayer's override keeps each as a public field.
 */
class GroupSelection(groupIndex: Int, tracks: IntArray, type: Int) : BundleValue {
    companion object {
        const val KEY_GROUP = "0"
        const val KEY_TRACKS = "1"
        const val KEY_TYPE = "2"
    }
}

class TrackOverride(@JvmField val trackSet: TrackSet, @JvmField val trackIndices: List<Int>) : BundleValue {
    companion object {
        const val KEY_TRACK_SET = "0"
        const val KEY_INDICES = "1"
    }
}
