// Stand-in for ExoPlayer's track group and group array; their bundle creators are the program's DispatchAdapter kinds 2 and 3.
package app.tracks

import app.dispatch.DispatchAdapter
import app.media.BundleValue
import app.media.MediaFormat

class TrackSet(id: String, @JvmField val formats: Array<MediaFormat?>) : BundleValue {
    @JvmField val length = formats.size

    companion object {
        const val KEY_FORMATS = "0"
        const val KEY_ID = "1"
        @JvmField val CREATOR = DispatchAdapter(2)
    }
}

class TrackSetList(@JvmField val groups: Array<TrackSet?> = arrayOf()) : BundleValue {
    companion object {
        const val KEY_GROUPS = "0"
    }
}

interface Releasable {
    fun release()
}

class ReleasableHolder(@JvmField val resource: Releasable)
