/*
 * A LayoutStyleBase node holding one Position value, fixed at construction.
 */
package app.media.dispatch;

public final class PositionStyle extends LayoutStyleBase {
    public final Position value;

    public PositionStyle(Position value) {
        this.value = value;
    }
}
