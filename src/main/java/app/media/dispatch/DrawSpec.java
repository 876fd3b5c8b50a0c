package app.media.dispatch;

/**
 * Wraps one Drawing spec. It is fixed when the object is built.
 */
public final class DrawSpec extends LayoutNode {
    public final Drawing spec;

    public DrawSpec(Drawing value) {
        spec = value;
    }
}
