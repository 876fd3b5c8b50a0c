/*
 * ListNode2 variant holding a ListNodeBase; its hash is the node's hash plus 62.
 */
package app.media.dispatch;

public final class ListNodeWrapper extends ListNode2 {
    public final ListNodeBase node;

    public ListNodeWrapper(ListNodeBase node) {
        super();
        this.node = node;
    }
}
