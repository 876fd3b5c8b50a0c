/*
 * DrawNode variant holding a Text, tested last with offset 248.
 */
package app.media.dispatch;

public final class TextNode extends DrawNode {

    public final Text text;

    public TextNode(Text text) {
        this.text = text;
    }
}
