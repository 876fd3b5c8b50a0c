// Stand-in for Firebase components' shared default value, which a provider hands out (one of DispatchAdapter's roles); not served here.
package app.defaults

object DefaultHolder {
    @JvmField val VALUE = Any()
}
