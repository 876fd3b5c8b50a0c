// Stand-in for a contextual serializer's fallback holder (the library keeps the fallback private).
package serializers

import kotlinx.serialization.KSerializer

class FallbackAwareSerializer(@JvmField val fallback: KSerializer<*>?)
