package app.media.dispatch;

/** Companion holder of one kind; nothing here calls it. */
public final class ViewCompanion {
    public final int kind;

    /**
     * The second argument is dropped; only kind is kept, unchecked.
     */
    public ViewCompanion(int kind, int unused) {
        this.kind = kind;
    }
}
