/*
 * A LayoutNode holding one Drawing value, fixed at construction.
 */
package app.media.dispatch;

public final class DrawSpec extends LayoutNode {
    public final Drawing value;

    public DrawSpec(Drawing value) {
        this.value = value;
    }
}
