package app.media

import android.os.Trace
import components.ComponentFactory
import components.ComponentSpec

/** Wraps a named component's factory so each creation shows as a trace section under that name. */
object NamedFactoryHolder {
    @JvmStatic
    fun create(name: String, component: ComponentSpec): ComponentFactory = ComponentFactory { container ->
        Trace.beginSection(name)
        try {
            component.factory.create(container)
        } finally {
            // In finally so every beginSection is matched on this thread even when creation
            // throws.
            Trace.endSection()
        }
    }
}
