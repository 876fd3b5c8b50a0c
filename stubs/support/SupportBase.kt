// Stand-in for the layout library's stored value and its small list and argument helpers; not served here.
package support

abstract class SupportBase {
    abstract fun unwrapValue(): Any?

    companion object {
        @JvmStatic fun checkNonNegative(value: Int, name: String): Int {
            require(value >= 0) { "$name cannot be negative but was: $value" }
            return value
        }
        @JvmStatic fun singletonList(item: Any?): List<Any?> = listOf(item)
    }
}
