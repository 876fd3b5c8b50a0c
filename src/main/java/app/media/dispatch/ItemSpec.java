/*
 * A LayoutNode holding one Item value, fixed at construction.
 */
package app.media.dispatch;

public final class ItemSpec extends LayoutNode {
    public final Item value;

    public ItemSpec(Item spec) {
        this.value = spec;
    }
}
