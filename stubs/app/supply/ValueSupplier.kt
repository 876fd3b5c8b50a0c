// Stand-in for Firebase components' provider (get), one of DispatchAdapter's roles; not served here.
package app.supply

interface ValueSupplier {
    fun get(): Any?
}
