/*
 * A LayoutNode holding one Gap value, fixed at construction.
 */
package app.media.dispatch;

public final class GapSpec extends LayoutNode {
    public final Gap value;

    public GapSpec(Gap spec) {
        this.value = spec;
    }
}
