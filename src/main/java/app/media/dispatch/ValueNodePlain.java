/*
 * A ValueNode holding one Shape, given at construction, as value.
 */
package app.media.dispatch;

import shape.Shape;

public final class ValueNodePlain extends ValueNode {
    public final Shape value;

    public ValueNodePlain(Shape value) {
        this.value = value;
    }
}
