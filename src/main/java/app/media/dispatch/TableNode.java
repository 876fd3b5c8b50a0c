/*
 * Holds one Table as a TableBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class TableNode extends TableBase {

    public final Table table;

    public TableNode(Table table) {
        this.table = table;
    }
}
