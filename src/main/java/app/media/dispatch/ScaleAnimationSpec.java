/*
 * A LayoutNode holding one ScaleAnimation value, fixed at construction.
 */
package app.media.dispatch;

public final class ScaleAnimationSpec extends LayoutNode {
    public final ScaleAnimation value;

    public ScaleAnimationSpec(ScaleAnimation spec) {
        this.value = spec;
    }
}
