// Stand-in for ExoPlayer's default track selector parameters and track candidates; not served here.
package trackselection

import collect.ReadOnlyList
import mediasource.TrackFormatGroup

class SelectorParameters(
    @JvmField val viewportWidth: Int = Int.MAX_VALUE,
    @JvmField val viewportHeight: Int = Int.MAX_VALUE,
    @JvmField val viewportOrientationMayChange: Boolean = true
)

interface TrackCandidateFactory {
    fun buildRequests(optionsFlat: Int, selectedVideoTrackGroups: TrackFormatGroup, adaptiveSupports: IntArray): ReadOnlyList
}

object TrackChooser {
    /** Orders formats by bitrate. */
    @JvmField val formatOrdering: Comparator<player.MediaFormat> = compareBy { it.bitrate }
}

/**
 * Every argument is dropped in this stub; ExoPlayer's track info keeps the renderer index, group,
 * track index and format.
 */
open class TrackCandidate(
    rendererIndex: Int,
    group: TrackFormatGroup,
    trackIndex: Int,
    parameters: SelectorParameters,
    formatSupport: Int
)

class VideoTrackCandidate(
    rendererIndex: Int, group: TrackFormatGroup, trackIndex: Int, parameters: SelectorParameters,
    formatSupport: Int, mixedMimeTypeSupport: Int, @JvmField val isWithinMaxConstraints: Boolean
) : TrackCandidate(rendererIndex, group, trackIndex, parameters, formatSupport)

class TextTrackCandidate(
    rendererIndex: Int, group: TrackFormatGroup, trackIndex: Int, parameters: SelectorParameters,
    formatSupport: Int, selectedAudioLanguage: String?
) : TrackCandidate(rendererIndex, group, trackIndex, parameters, formatSupport)
