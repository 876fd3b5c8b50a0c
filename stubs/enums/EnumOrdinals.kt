// Stand-in for the shrinker's variance-to-ordinal switch map: variances 1, 2, 3 are ordinals 0, 1, 2.
package enums

object EnumOrdinals {
    @JvmStatic fun ordinalOf(variance: Int): Int = variance - 1
}
