/*
 * LayoutNode variant that holds one StyleData, set at construction.
 */
package app.media.dispatch;

public final class StyleNodeWrapper extends LayoutNode {

public final StyleData value;

public StyleNodeWrapper(StyleData data) {
super();
this.value = data;
}

}
