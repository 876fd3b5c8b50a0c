package app.media.dispatch;

/**
 * LayoutNode variant that holds a StyleSourceB.
 */
public final class StyleNode extends LayoutNode {

public final StyleSourceB source;

public StyleNode(StyleSourceB source) {
super();
this.source = source;
}

}
