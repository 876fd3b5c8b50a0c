// Stand-in for the layout library's expression overflow failure; not served here.
package evaluation

class IntegerOverflowException(expression: String) : ArithmeticException("Integer overflow: $expression")
