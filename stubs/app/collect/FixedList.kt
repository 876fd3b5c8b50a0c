// Stand-in for the media player's immutable list; not served here.
package app.collect

open class FixedList<E>(private val items: List<E>) {
    @Suppress("UNCHECKED_CAST")
    fun <T> toArray(array: Array<T?>): Array<T?> = (items as java.util.Collection<T>).toArray(array)
}

object ArrayFixedList {
    @JvmField val EMPTY = FixedList<Any?>(emptyList())
}
