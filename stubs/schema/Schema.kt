// Stand-in for the layout library's text style schema and its offsets; not served here.
package schema

import expression.Expression

class DimensionValue(@JvmField val unit: Expression, @JvmField val value: Expression)

class Offset(@JvmField val x: DimensionValue?, @JvmField val y: DimensionValue?)

class TextStyle(
    @JvmField val fontSize: Expression,
    @JvmField val fontSizeUnit: Expression,
    @JvmField val fontWeight: Expression,
    @JvmField val textColor: Expression,
    @JvmField val offset: Offset?
)
