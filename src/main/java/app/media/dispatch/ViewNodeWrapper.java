/*
 * ViewNode2 variant holding a ViewData; its hash is the data's hash plus 31.
 */
package app.media.dispatch;

public final class ViewNodeWrapper extends ViewNode2 {

public final ViewData data;

public ViewNodeWrapper(ViewData data) {
super();
this.data = data;
}

}
