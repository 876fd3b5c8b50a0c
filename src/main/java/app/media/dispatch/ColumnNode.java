/*
 * ContainerNode variant holding a Column; tested last, with offset 124.
 */
package app.media.dispatch;

public final class ColumnNode extends ContainerNode {

    public final Column column;

    public ColumnNode(Column column) {
        this.column = column;
    }
}
