/*
 * DrawNode variant holding an image source, hashed with offset 62.
 */
package app.media.dispatch;

public final class ImageNode extends DrawNode {

    public final ImageSource source;

    public ImageNode(ImageSource source) {
        this.source = source;
    }
}
