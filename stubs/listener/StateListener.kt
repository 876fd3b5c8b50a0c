// Stand-in for the media player's buffering listener; not served here.
package listener

interface StateListener {
    fun onBufferLevel(i: Int)
}
