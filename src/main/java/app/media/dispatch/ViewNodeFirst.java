/*
 * ViewNode2 variant holding a ViewSource; its hash is the source's hash plus 186.
 */
package app.media.dispatch;

public final class ViewNodeFirst extends ViewNode2 {

public final ViewSource source;

public ViewNodeFirst(ViewSource source) {
super();
this.source = source;
}

}
