/*
 * Two directions with vertical first, so the ordinals run opposite to Axis.
 */
package app.media.dispatch;

public enum Direction {
    VERTICAL,
    HORIZONTAL
}
