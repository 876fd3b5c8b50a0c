/*
 * A LayoutNode holding one ColorDefinition, fixed at construction.
 */
package app.media.dispatch;

public final class ColorSpec extends LayoutNode {
    public final ColorDefinition value;

    public ColorSpec(ColorDefinition spec) {
        this.value = spec;
    }
}
