/*
 * Two layout axes, horizontal first, plus a companion built when the enum loads.
 */
package app.media.dispatch;

public enum Axis {
    HORIZONTAL,
    VERTICAL;

    public static final EnumCompanion companion = new EnumCompanion(8, 0);

    Axis() {
    }
}
