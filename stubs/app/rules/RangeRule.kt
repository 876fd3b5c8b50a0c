// Stand-in for the media player's ID3 frame filter; not served here.
package app.rules

interface RangeRule {
    fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
}
