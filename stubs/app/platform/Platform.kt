// Stand-in for Firebase's platform version publishing (user-agent entries); not served here.
package app.platform

interface PlatformHook

class VersionEntry(library: String, version: String)

/** Keeps the versions of libraries that are not components. */
class VersionRegistry(kind: Int) {
    companion object {
        @JvmField var instance: VersionRegistry? = null
    }
}

class VersionPublisher(entries: Set<*>, registry: VersionRegistry?)
