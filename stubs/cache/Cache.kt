// Stand-in for the image loader's disk-cache writer and pooled entry; not served here under this shape.
package cache

import java.io.File

fun interface CacheWriter {
    fun write(file: File): Boolean
}

class PoolEntry
