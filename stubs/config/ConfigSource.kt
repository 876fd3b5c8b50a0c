// Stand-in for the serialization library's module-config mapping; not served here.
package config

interface ConfigSource {
    fun apply(value: Any?): Any?
}
