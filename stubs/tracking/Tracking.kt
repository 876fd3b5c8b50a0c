// Stand-in for the tracking SDK's listener and url firing; not served here.
package tracking

interface TrackingListener {
    fun release()
}

object UrlTracker {
    @JvmField val fired = ArrayList<String?>()
    @JvmStatic fun fire(url: String?, listener: Any?) {
        fired.add(url)
    }
}
