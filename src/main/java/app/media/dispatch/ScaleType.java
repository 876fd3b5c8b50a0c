/*
 * Three scale modes, FILL, NO_SCALE and FIT, plus a companion built at load.
 */
package app.media.dispatch;

public enum ScaleType {
    FILL,
    NO_SCALE,
    FIT;

    public static final DrawCompanion companion = new DrawCompanion(2, 0);

    ScaleType() {
    }
}
