// Stand-in for the layout library's stored-value lookup; not served here.
package valueapi

interface ValueSource {
    fun resolve(name: String): Any?
}
