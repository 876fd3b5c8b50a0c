/*
 * A LayoutStyleBase node holding one Elevation value, fixed at construction.
 */
package app.media.dispatch;

public final class ElevationStyle extends LayoutStyleBase {
    public final Elevation value;

    public ElevationStyle(Elevation value) {
        this.value = value;
    }
}
