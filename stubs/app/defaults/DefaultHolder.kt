// Stand-in for a shared default value; not served here.
package app.defaults

object DefaultHolder {
    @JvmField val VALUE = Any()
}
