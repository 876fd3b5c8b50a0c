// Stand-in for the layout library's subscription handle; not served here.
package observers

interface Disposable : java.io.Closeable {
    override fun close()
}
