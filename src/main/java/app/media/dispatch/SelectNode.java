/*
 * Holds one Select as a SelectBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class SelectNode extends SelectBase {

    public final Select select;

    public SelectNode(Select select) {
        this.select = select;
    }
}
