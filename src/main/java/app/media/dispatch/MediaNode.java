/*
 * DrawNode variant holding a Media, hashed with offset 124.
 */
package app.media.dispatch;

public final class MediaNode extends DrawNode {

    public final Media media;

    public MediaNode(Media media) {
        this.media = media;
    }
}
