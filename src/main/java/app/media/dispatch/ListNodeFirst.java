/*
 * ListNode2 variant holding a ListItem; its hash is the item's hash plus 31.
 */
package app.media.dispatch;

public final class ListNodeFirst extends ListNode2 {

public final ListItem item;

public ListNodeFirst(ListItem item) {
super();
this.item = item;
}

}
