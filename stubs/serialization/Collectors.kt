// Stand-in for the serialization library's module collectors; not served here.
package serialization

interface ModuleCollector
interface ContextualCollector
interface PolymorphicCollector
