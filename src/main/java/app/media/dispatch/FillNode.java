/*
 * Fill variant of BorderBase; hash() adds 31 to this field's hash.
 */
package app.media.dispatch;

public final class FillNode extends BorderBase {

    public final Fill fill;

    public FillNode(Fill fill) {
        this.fill = fill;
    }
}
