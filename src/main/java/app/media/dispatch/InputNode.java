/*
 * Holds one Input as a SelectBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class InputNode extends SelectBase {

    public final Input input;

    public InputNode(Input input) {
        this.input = input;
    }
}
