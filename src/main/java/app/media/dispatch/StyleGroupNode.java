/*
 * LayoutNode variant that holds one StyleSourceC, set at construction.
 */
package app.media.dispatch;

public final class StyleGroupNode extends LayoutNode {

public final StyleSourceC value;

public StyleGroupNode(StyleSourceC source) {
super();
this.value = source;
}

}
