// Stand-in for the layout library's variable controller with its stored-value repository; not served here.
package variables

class VariableHost(repository: () -> Any) {
    class StoredValues(@JvmField val repositoryLazy: Lazy<Any>)
    @JvmField val storedValues = StoredValues(lazy(repository))
}
