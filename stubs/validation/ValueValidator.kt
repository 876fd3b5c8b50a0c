// Stand-in for the layout library's value validator; not served here.
package validation

interface ValueValidator {
    fun validate(value: Any): Boolean
}
