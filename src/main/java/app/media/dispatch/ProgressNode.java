/*
 * DrawNode variant holding a Progress, hashed with offset 155.
 */
package app.media.dispatch;

public final class ProgressNode extends DrawNode {

    public final Progress progress;

    public ProgressNode(Progress progress) {
        this.progress = progress;
    }
}
