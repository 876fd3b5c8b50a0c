package app.media.dispatch;

/** Companion holder of one kind; nothing here calls it. */
public final class ShapeDefaults {
    public final int kind;

    /**
     * The second argument is dropped; only kind is kept, unchecked.
     */
    public ShapeDefaults(int kind, int unused) {
        this.kind = kind;
    }
}
