// Stand-in for the media player's bundle round trip, its format and Crashlytics' thread builder; not served here.
package app.media

import android.os.Bundle

interface BundleValue

fun interface BundleCreator {
    fun fromBundle(bundle: Bundle): BundleValue
}

class MediaFormat(@JvmField val id: String?, sampleMimeType: String?) : BundleValue {
    companion object {
        @JvmField val CREATOR = BundleCreator { MediaFormat(it.getString("0"), it.getString("1")) }
    }
}

class ThreadBuilder {
    @JvmField var importance = 0
    @JvmField var name: String? = null
    @JvmField var frames: List<*>? = null

    class Thread(@JvmField val name: String, importance: Int, @JvmField val frames: List<*>)

    fun build(): Thread {
        /**
         * Importance is never checked here, while Crashlytics also reports an unset importance as
         * missing.
         */
        val missing = (if (name == null) " name" else "") + (if (frames == null) " frames" else "")
        check(missing.isEmpty()) { "Missing required properties:$missing" }
        return Thread(name!!, importance, frames!!)
    }
}
