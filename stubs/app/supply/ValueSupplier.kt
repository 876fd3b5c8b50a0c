// Stand-in for a value supplier; not served here.
package app.supply

interface ValueSupplier {
    fun get(): Any?
}
