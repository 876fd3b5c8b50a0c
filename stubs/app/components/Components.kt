// Stand-in for Firebase's component factory, key and registrar processor; not served here.
package app.components

import androidx.appcompat.widget.B1_2
import com.google.firebase.components.ComponentRegistrar

interface ComponentCreator {
    fun create(container: B1_2): Any?
}

data class ComponentKey(private val type: Class<*>) {
    companion object {
        @JvmStatic fun of(type: Class<*>) = ComponentKey(type)
    }
}

interface RegistrarProcessor {
    fun extractComponents(registrar: ComponentRegistrar): List<*>
}
