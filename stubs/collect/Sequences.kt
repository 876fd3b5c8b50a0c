// Stand-in for the media player's immutable-list helpers (Guava-style); not served here.
package collect

class IndexedList(private val items: List<Any?>) {
    fun get(index: Int): Any? = items[index]
}

class SequenceList(items: List<Any?>) : ReadOnlyList(items) {
    companion object {
        @JvmStatic fun copyOf(items: Collection<*>): SequenceList = SequenceList(items.toList())
    }
}
