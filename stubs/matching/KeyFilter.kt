// Stand-in for the layout library's stored-record key filter; not served here.
package matching

class KeyFilter(private val keys: Set<String>) {
    fun matches(key: String): Boolean = key in keys
}
