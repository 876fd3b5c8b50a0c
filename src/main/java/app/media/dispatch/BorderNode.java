/*
 * Border variant of BorderBase; hash() reads this field with offset 62.
 */
package app.media.dispatch;

public final class BorderNode extends BorderBase {

    public final Border border;

    public BorderNode(Border border) {
        this.border = border;
    }
}
