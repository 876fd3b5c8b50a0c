// Stand-in for an immutable list (Guava-style) of the media player; not served here.
package collect

open class ReadOnlyList(private val items: List<Any?>) : AbstractList<Any?>() {
    override val size get() = items.size
    override fun get(index: Int) = items[index]
}

object ArrayBackedList {
    @JvmField val sharedMarker = Any()
    @JvmStatic fun fromArray(size: Int, elements: Array<Any?>): ReadOnlyList = ReadOnlyList(elements.copyOf(size).toList())
}
