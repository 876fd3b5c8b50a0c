/*
 * ContainerNode variant holding a Row, tested first with offset 31.
 */
package app.media.dispatch;

public final class RowNode extends ContainerNode {

    public final Row row;

    public RowNode(Row row) {
        this.row = row;
    }
}
