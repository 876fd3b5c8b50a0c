package app.media.dispatch;

/**
 * Wraps one WormAnimation spec. It is fixed when the object is built.
 */
public final class WormAnimationSpec extends LayoutNode {
    public final WormAnimation spec;

    public WormAnimationSpec(WormAnimation spec) {
        this.spec = spec;
    }
}
