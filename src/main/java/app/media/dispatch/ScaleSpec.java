/*
 * A LayoutNode holding one Scale value, fixed at construction.
 */
package app.media.dispatch;

public final class ScaleSpec extends LayoutNode {
    public final Scale value;

    public ScaleSpec(Scale spec) {
        this.value = spec;
    }
}
