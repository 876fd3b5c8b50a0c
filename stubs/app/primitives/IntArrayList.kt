// Stand-in for a list view over part of an int array; not served here.
package app.primitives

class IntArrayList(private val array: IntArray, private val start: Int, private val end: Int) : AbstractList<Int>() {
    override val size get() = end - start
    override fun get(index: Int) = array[start + index]
}
