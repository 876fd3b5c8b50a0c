// Stand-in for the Kotlin collection helpers the shrinker merged; not served here.
package listops

object ListOps {
    @JvmStatic fun toMutableSet(items: Iterable<*>): MutableSet<Any?> = items.toMutableSet()
    @JvmStatic fun plus(a: Collection<*>, b: Collection<*>): List<Any?> = a + b
    @JvmStatic fun firstOrNull(items: List<*>): Any? = items.firstOrNull()
}

object EmptyReadOnlyList {
    @JvmField val INSTANCE: List<Any?> = emptyList()
}
