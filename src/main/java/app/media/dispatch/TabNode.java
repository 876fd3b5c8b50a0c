/*
 * Holds one Tab as a TableBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class TabNode extends TableBase {

    public final Tab tab;

    public TabNode(Tab tab) {
        this.tab = tab;
    }
}
