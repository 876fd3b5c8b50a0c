/*
 * A LayoutNode holding one WormAnimation value, fixed at construction.
 */
package app.media.dispatch;

public final class WormAnimationSpec extends LayoutNode {
    public final WormAnimation value;

    public WormAnimationSpec(WormAnimation spec) {
        this.value = spec;
    }
}
