// Stand-in for Firebase's component description and its registrar processor; not served here.
package components

import com.google.firebase.components.ComponentRegistrar

fun interface ComponentFactory {
    fun create(container: Any?): Any?
}

class ComponentSpec(
    @JvmField val name: String?,
    @JvmField val providedInterfaces: Set<Any>,
    @JvmField val dependencies: Set<Any>,
    @JvmField val instantiation: Int,
    @JvmField val type: Int,
    @JvmField val factory: ComponentFactory,
    @JvmField val publishedEvents: Set<Any>
)

interface RegistrarProcessor {
    fun buildComponents(componentRegistrar: ComponentRegistrar): List<ComponentSpec>
}
