// Stand-in for the image loader's file loader, its opener and factories; not served here under this shape.
package model

import java.io.File

interface Loader

interface MultiLoaderFactory

interface FileOpener {
    fun openFileDescriptor(file: File?): Any
    fun closeResource(resource: Any)
    fun getDataClass(): Class<*>
}

interface LoaderFactory {
    fun createLoader(factory: MultiLoaderFactory): Loader
    fun onDispose()
}

/** Loads files through its opener. */
class FileLoader(opener: Any, kind: Int) : Loader

object Checks {
    /** A serializer list that must be empty met an element. */
    @JvmStatic fun unexpectedElement(element: Any?): Nothing = throw IllegalArgumentException("Unexpected element: $element")
}
