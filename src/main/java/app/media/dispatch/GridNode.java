/*
 * Holds one Grid as a LayoutBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class GridNode extends LayoutBase {

    public final Grid grid;

    public GridNode(Grid grid) {
        this.grid = grid;
    }
}
