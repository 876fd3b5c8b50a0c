// Stand-in for the layout library's text edit span: start, then inserted and removed counts.
package text

class TextDiff(@JvmField val start: Int, @JvmField val insertedCount: Int, @JvmField val removedCount: Int)
