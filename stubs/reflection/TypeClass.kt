// Stand-in for kotlinx.serialization's class reference, under which a serializers module registers a contextual serializer; not served here.
package reflection

class TypeClass(type: Class<*>)
