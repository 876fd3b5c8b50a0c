// Stand-in for an ad SDK's mapping callback; not served here.
package mapping

interface Mapper {
    fun apply(data: Any?): Any?
}
