// Stand-in for the image loader's object-pool factory role; not served here under this shape.
package pool

interface InstanceFactory {
    fun createPoolInstance(): Any
}
