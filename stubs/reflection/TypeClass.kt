// Stand-in for a serializer's class reference; not served here.
package reflection

class TypeClass(type: Class<*>)
