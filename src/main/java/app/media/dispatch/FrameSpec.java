package app.media.dispatch;

/**
 * Wraps one Frame spec. It is fixed when the object is built.
 */
public final class FrameSpec extends LayoutNode {
    public final Frame spec;

    public FrameSpec(Frame spec) {
        this.spec = spec;
    }
}
