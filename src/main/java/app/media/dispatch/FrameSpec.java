/*
 * A LayoutNode holding one Frame value, fixed at construction.
 */
package app.media.dispatch;

public final class FrameSpec extends LayoutNode {
    public final Frame value;

    public FrameSpec(Frame spec) {
        this.value = spec;
    }
}
