/*
 * A ViewNode2 holding one Shape, given at construction, as value.
 */
package app.media.dispatch;

import shape.Shape;

public final class ViewNodeFourth extends ViewNode2 {
    public final Shape value;

    public ViewNodeFourth(Shape value) {
        this.value = value;
    }
}
