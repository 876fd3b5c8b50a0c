/*
 * Spacer variant of FlexNode, hashed with offset 62.
 */
package app.media.dispatch;

public final class FlexSpacer extends FlexNode {

    public final Spacer spacer;

    public FlexSpacer(Spacer spacer) {
        this.spacer = spacer;
    }
}
