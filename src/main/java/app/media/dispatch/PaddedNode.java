/*
 * Holds one PaddedContent as a LayoutBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class PaddedNode extends LayoutBase {

    public final PaddedContent content;

    public PaddedNode(PaddedContent content) {
        this.content = content;
    }
}
