/*
 * Describes a shape made of an optional background colour and stroke plus corner radius, item
 * height and item width properties, and computes a hash from those five parts once and then reuses
 * it.
 */
package app.media.dispatch

import expression.Expression
import factory.ExpressionFactory
import shape.Shape

class RoundedRectShape(
    @JvmField val backgroundColor: Expression?,
    @JvmField val cornerRadius: ShapeProperty,
    @JvmField val itemHeight: ShapeProperty,
    @JvmField val itemWidth: ShapeProperty,
    @JvmField val stroke: Stroke?
) : Shape {
    /**
     * Null until computeHash first runs; after that computeHash returns this value without reading
     * the properties again.
     */
    @JvmField
    var cachedHash: Int? = null

    /**
     * Uses the companion defaults: constant 5 for the radius, constant 10 for height and width,
     * and no background colour or stroke.
     */
    constructor() : this(
        backgroundColor = null,
        cornerRadius = DEFAULT_CORNER_RADIUS,
        itemHeight = DEFAULT_ITEM_HEIGHT,
        itemWidth = DEFAULT_ITEM_WIDTH,
        stroke = null
    )

    override fun computeHash(): Int {
        cachedHash?.let { return it }
        // The parts are summed, and a null background or stroke adds 0. With both null, the hash
        // is just the sum of the three property hashes.
        var result = backgroundColor?.hashCode() ?: 0
        result = result + cornerRadius.computeHash()
        result = result + itemHeight.computeHash()
        result = result + itemWidth.computeHash()
        result = result + (stroke?.computeHash() ?: 0)
        cachedHash = result
        return result
    }

    companion object {
        @JvmField
        val DEFAULT_SIZE = ShapeDefaults(22, 0)

        @JvmField
        val DEFAULT_CORNER_RADIUS = ShapeProperty(ExpressionFactory.constant(5L))

        @JvmField
        val DEFAULT_ITEM_HEIGHT = ShapeProperty(ExpressionFactory.constant(10L))

        @JvmField
        val DEFAULT_ITEM_WIDTH = ShapeProperty(ExpressionFactory.constant(10L))

        @JvmField
        val DEFAULT_STROKE = StrokeStyle.DEFAULT
    }
}
