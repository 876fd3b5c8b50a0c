/*
 * A DrawNode holding one Ripple value, fixed at construction.
 */
package app.media.dispatch;

public final class RippleStyle extends DrawNode {
    public final Ripple value;

    public RippleStyle(Ripple value) {
        this.value = value;
    }
}
