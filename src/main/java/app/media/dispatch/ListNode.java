/*
 * DrawNode variant holding a list spec, hashed with offset 93.
 */
package app.media.dispatch;

public final class ListNode extends DrawNode {

    public final ListSpec list;

    public ListNode(ListSpec list) {
        this.list = list;
    }
}
