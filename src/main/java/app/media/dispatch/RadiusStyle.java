/*
 * A GroupNodeBase node holding one Radius value, fixed at construction.
 */
package app.media.dispatch;

public final class RadiusStyle extends GroupNodeBase {
    public final Radius value;

    public RadiusStyle(Radius value) {
        this.value = value;
    }
}
