package app.media.dispatch;

/** Companion holder of one kind; nothing here calls it. */
public final class StyleCodec {
    public final int kind;

    /**
     * The second argument is dropped; only kind is kept, unchecked.
     */
    public StyleCodec(int kind, int unused) {
        this.kind = kind;
    }
}
