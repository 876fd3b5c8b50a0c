// Stand-in for ExoPlayer's codec info and codec ranking; not served here.
package mediacodec

class CodecInfo(@JvmField val name: String)

interface ScoreProvider {
    fun getScore(item: Any): Int
}
