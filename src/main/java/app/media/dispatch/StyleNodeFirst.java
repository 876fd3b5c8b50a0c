package app.media.dispatch;

/**
 * LayoutNode variant that holds a StyleSource.
 */
public final class StyleNodeFirst extends LayoutNode {

public final StyleSource source;

public StyleNodeFirst(StyleSource source) {
super();
this.source = source;
}

}
