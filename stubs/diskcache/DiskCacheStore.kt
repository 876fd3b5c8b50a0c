// Stand-in for the image loader's disk cache role; not served here under this shape.
package diskcache

import cache.CacheWriter
import load.CacheKey
import java.io.File

interface DiskCacheStore {
    fun getCacheFile(key: CacheKey): File?
    fun onResourceReady(key: CacheKey, writer: CacheWriter)
}
