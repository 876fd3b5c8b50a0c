package app.media.dispatch;

/** Companion holder of one kind; nothing here calls it. */
public final class HashSeed {
    public final int kind;

    /**
     * kind is stored as given; no range is checked.
     */
    public HashSeed(int kind) {
        this.kind = kind;
    }
}
