// Stand-in for the layout library's indicator item shape (its source is not in the build): a rounded rectangle or a circle.
package schema;

public sealed interface ItemShape permits RoundedRectItemShape, CircleItemShape {
}
