/*
 * ImageNodeBase variant that holds one ViewNodeSource, set at construction.
 */
package app.media.dispatch;

public final class ImageNode2 extends ImageNodeBase {

public final ViewNodeSource source;

public ImageNode2(ViewNodeSource source) {
super();
this.source = source;
}

}
