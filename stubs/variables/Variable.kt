// Stand-in for the layout library's variable; not served here.
package variables

class Variable(@JvmField val name: String, value: Any?)
