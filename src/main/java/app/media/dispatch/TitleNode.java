/*
 * Holds one Title as a BoxBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class TitleNode extends BoxBase {

    public final Title title;

    public TitleNode(Title title) {
        this.title = title;
    }
}
