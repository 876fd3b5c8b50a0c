// Stand-in for a type projection (variance 0 is the star, then invariant, in, out); not served here.
package typesystem

class TypeArgument(@JvmField val variance: Int, @JvmField val type: Any?)
