/*
 * An ImageNodeBase node holding one Spacing value, fixed at construction.
 */
package app.media.dispatch;

public final class SpacingStyle extends ImageNodeBase {
    public final Spacing value;

    public SpacingStyle(Spacing value) {
        this.value = value;
    }
}
