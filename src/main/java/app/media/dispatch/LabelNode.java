/*
 * Holds one Label as a LabelBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class LabelNode extends LabelBase {

    public final Label label;

    public LabelNode(Label label) {
        this.label = label;
    }
}
