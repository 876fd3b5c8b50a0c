/*
 * GroupNodeBase variant that holds one GroupData, set at construction.
 */
package app.media.dispatch;

public final class GroupNode extends GroupNodeBase {

public final GroupData data;

public GroupNode(GroupData data) {
super();
this.data = data;
}

}
