// Stand-in for the layout library's expression operator tokens; not served here.
package operators

interface Additive
interface Multiplicative
object Plus : Additive
object Minus : Additive
object Times : Multiplicative
object Divide : Multiplicative
object Modulo : Multiplicative
