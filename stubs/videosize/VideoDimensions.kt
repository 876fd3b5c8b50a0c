// Stand-in for ExoPlayer's video size; not served here.
package videosize

class VideoDimensions(@JvmField val width: Int, @JvmField val height: Int)
