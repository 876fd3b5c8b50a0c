/*
 * Holds one Flex as a LabelBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class HintNode extends LabelBase {

    public final Flex hint;

    public HintNode(Flex hint) {
        this.hint = hint;
    }
}
