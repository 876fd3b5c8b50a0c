/*
 * DecorNode variant holding a ViewSpec; offset 62, and decor() returns it.
 */
package app.media.dispatch;

public final class ViewNode extends DecorNode {

    public final ViewSpec view;

    public ViewNode(ViewSpec view) {
        this.view = view;
    }
}
