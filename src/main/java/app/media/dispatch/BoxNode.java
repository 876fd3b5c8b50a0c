/*
 * Holds one Box as a BoxBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class BoxNode extends BoxBase {

    public final Box box;

    public BoxNode(Box box) {
        this.box = box;
    }
}
