/*
 * A ViewNode2 holding one Shape, given at construction, as value.
 */
package app.media.dispatch;

import shape.Shape;

public final class ViewNodeSecond extends ViewNode2 {
    public final Shape value;

    public ViewNodeSecond(Shape value) {
        this.value = value;
    }
}
