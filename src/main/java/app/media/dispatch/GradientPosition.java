/*
 * Four corner and side positions, nearest and farthest, plus a companion built at load.
 */
package app.media.dispatch;

public enum GradientPosition {
    NEAREST_CORNER,
    FARTHEST_CORNER,
    NEAREST_SIDE,
    FARTHEST_SIDE;

    public static final EnumCompanion companion = new EnumCompanion(21, 0);

    GradientPosition() {
    }
}
