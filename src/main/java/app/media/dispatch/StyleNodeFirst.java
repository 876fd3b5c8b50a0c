/*
 * LayoutNode variant that holds one StyleSource, set at construction.
 */
package app.media.dispatch;

public final class StyleNodeFirst extends LayoutNode {

public final StyleSource value;

public StyleNodeFirst(StyleSource source) {
super();
this.value = source;
}

}
