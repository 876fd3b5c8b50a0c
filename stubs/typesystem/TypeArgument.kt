// Stand-in for Kotlin's type projection (KTypeProjection), with its variance as a number: 0 is the star, then invariant, in, out.
package typesystem

class TypeArgument(@JvmField val variance: Int, @JvmField val type: Any?)
