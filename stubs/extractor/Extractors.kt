// Stand-in for ExoPlayer's extractor and its extension constructor lookup; not served here.
package extractor

import java.lang.reflect.Constructor

interface Extractor

interface ConstructorSupplier {
    fun getConstructor(): Constructor<*>?
}
