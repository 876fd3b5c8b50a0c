/*
 * LayoutNode variant that holds one StyleSourceB, set at construction.
 */
package app.media.dispatch;

public final class StyleNode extends LayoutNode {

public final StyleSourceB value;

public StyleNode(StyleSourceB source) {
super();
this.value = source;
}

}
