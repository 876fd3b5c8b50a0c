// Stand-in for Firebase's platform version publishing (user-agent entries); not served here.
package app.platform

interface PlatformHook

class VersionEntry(@JvmField val library: String, @JvmField val version: String)

/** Keeps the versions of libraries that are not components. */
class VersionRegistry(kind: Int) {
    @JvmField val entries = LinkedHashSet<VersionEntry>()

    companion object {
        @JvmField var instance: VersionRegistry? = null
    }
}

class VersionPublisher(private val entries: Set<*>, private val registry: VersionRegistry?) {
    /** "lib/1.0 other/2.0", sorted by library name. */
    fun userAgent(): String = (entries.filterIsInstance<VersionEntry>() + registry?.entries.orEmpty())
        .sortedBy { it.library }.joinToString(" ") { "${it.library}/${it.version}" }
}
