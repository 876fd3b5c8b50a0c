// Stand-in for the layout library's property validators; not served here.
package app.validation

interface ValueValidator {
    fun isPositive(value: Any?): Boolean
}

interface ListValidator {
    fun isValid(list: List<*>): Boolean
}
