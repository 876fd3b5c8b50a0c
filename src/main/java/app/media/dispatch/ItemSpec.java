package app.media.dispatch;

/**
 * Wraps one Item spec. It is fixed when the object is built.
 */
public final class ItemSpec extends LayoutNode {
    public final Item spec;

    public ItemSpec(Item spec) {
        this.spec = spec;
    }
}
