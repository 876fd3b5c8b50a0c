/*
 * ContainerNode variant holding a Stack, hashed with offset 62.
 */
package app.media.dispatch;

public final class StackNode extends ContainerNode {

    public final Stack stack;

    public StackNode(Stack stack) {
        this.stack = stack;
    }
}
