// Stand-in for the layout library's expression cache keyed by the variables it reads; not served here.
package expressions

class VariableDependencyTracker {
    @JvmField val expressionsByVariable = HashMap<String, MutableSet<String>>()
    @JvmField val cachedValues = HashMap<String, Any?>()
    @JvmField val observersByExpression = HashMap<String, MutableList<() -> Unit>>()
}
