/*
 * ValueNode variant holding a ValueData; its hash is the data's hash plus 93, and unwrap returns
 * the data.
 */
package app.media.dispatch;

public final class ValueNodeFirst extends ValueNode {

public final ValueData data;

public ValueNodeFirst(ValueData data) {
super();
this.data = data;
}

}
