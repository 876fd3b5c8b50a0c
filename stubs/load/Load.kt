// Stand-in for the image loader's cache key, options, encoder and key updater roles; not served here under this shape.
package load

import java.io.File
import java.security.MessageDigest

class CacheKey

class LoadOptions

interface Encoder {
    fun writeBufferToFile(data: Any?, file: File?, options: LoadOptions): Boolean
}

interface KeyUpdater {
    fun updateDiskCacheKey(keyBytes: ByteArray, value: Any, digest: MessageDigest)
}
