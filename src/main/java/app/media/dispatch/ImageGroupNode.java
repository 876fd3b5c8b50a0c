/*
 * Holds one ImageGroup as a GroupBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class ImageGroupNode extends GroupBase {

    public final ImageGroup group;

    public ImageGroupNode(ImageGroup group) {
        this.group = group;
    }
}
