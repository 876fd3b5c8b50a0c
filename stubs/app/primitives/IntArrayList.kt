// Stand-in for Guava's list view over part of an int array (Ints.asList), which ExoPlayer's track override keeps its indices in; package-private in the served Guava.
package app.primitives

class IntArrayList(private val array: IntArray, private val start: Int, private val end: Int) : AbstractList<Int>() {
    override val size get() = end - start
    /**
     * Nothing checks that index lies within 0 until size, unlike Guava's view, which throws.
     */
    override fun get(index: Int) = array[start + index]
}
