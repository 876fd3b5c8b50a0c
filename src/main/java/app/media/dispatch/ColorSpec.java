package app.media.dispatch;

/**
 * Wraps one ColorDefinition spec. It is fixed when the object is built.
 */
public final class ColorSpec extends LayoutNode {
    public final ColorDefinition spec;

    public ColorSpec(ColorDefinition spec) {
        this.spec = spec;
    }
}
