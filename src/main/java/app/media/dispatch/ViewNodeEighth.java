/*
 * A ViewNode2 holding one Shape, given at construction, as value.
 */
package app.media.dispatch;

import shape.Shape;

public final class ViewNodeEighth extends ViewNode2 {
    public final Shape value;

    public ViewNodeEighth(Shape value) {
        this.value = value;
    }
}
