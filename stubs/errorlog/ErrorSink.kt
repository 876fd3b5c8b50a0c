// Stand-in for the layout library's error collector; not served here.
package errorlog

class ErrorSink {
    @JvmField val errors = ArrayList<Any>()
    fun logError(error: Any) { errors.add(error) }
}
