// Stand-in for the media player's ID3 frame filter; not served here.
package app.rules

interface RangeRule {
    fun evaluate(i: Int, i1: Int, i3: Int, i4: Int, i5: Int): Boolean
}
