// Stand-in for ExoPlayer's track group and load event info; not served here.
package mediasource

import player.MediaFormat

class TrackFormatGroup(@JvmField vararg val formats: MediaFormat) {
    @JvmField val length = formats.size
}

class MediaLoadInfo(@JvmField val trackType: Int, @JvmField val trackFormat: MediaFormat?, @JvmField val selectionReason: Int)
