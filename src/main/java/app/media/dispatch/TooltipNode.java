/*
 * Holds one Tooltip as a LabelBase variant, fixed at construction.
 */
package app.media.dispatch;

public final class TooltipNode extends LabelBase {

    public final Tooltip tooltip;

    public TooltipNode(Tooltip tooltip) {
        this.tooltip = tooltip;
    }
}
