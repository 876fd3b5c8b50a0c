/*
 * Holds one Frame as a BoxBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class FrameNode extends BoxBase {

    public final Frame frame;

    public FrameNode(Frame frame) {
        this.frame = frame;
    }
}
