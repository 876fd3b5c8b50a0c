// Stand-in for the image loader's disk-cache writer and pooled entry; not served here under this shape.
package cache

interface CacheWriter

class PoolEntry
