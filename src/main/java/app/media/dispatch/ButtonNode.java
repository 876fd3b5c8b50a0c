/*
 * DrawNode variant holding a Button, tested first with offset 31.
 */
package app.media.dispatch;

public final class ButtonNode extends DrawNode {

    public final Button button;

    public ButtonNode(Button button) {
        this.button = button;
    }
}
