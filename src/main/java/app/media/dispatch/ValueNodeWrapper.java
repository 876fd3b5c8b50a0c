/*
 * ValueNode variant holding a HashedSource; its hash is the source's hash plus 62.
 */
package app.media.dispatch;

public final class ValueNodeWrapper extends ValueNode {
    public final HashedSource source;

    public ValueNodeWrapper(HashedSource source) {
        super();
        this.source = source;
    }
}
