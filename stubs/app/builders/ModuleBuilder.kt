// Stand-in for Crashlytics' binary image builder; not served here.
package app.builders

class ModuleBuilder(kind: Int) {
    @JvmField var size = 0L
    @JvmField var baseAddress = 0L
    @JvmField var name: String? = null
    @JvmField var uuid: String? = null

    class Module(@JvmField val baseAddress: Long, size: Long, name: String, @JvmField val uuid: String?)

    /**
     * Only name is checked here; Crashlytics also requires baseAddress and size.
     */
    fun build(): Module = Module(baseAddress, size, name ?: throw IllegalStateException("Missing required properties: name"), uuid)
}
