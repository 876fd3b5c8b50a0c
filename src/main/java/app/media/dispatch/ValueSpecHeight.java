package app.media.dispatch;

/**
 * Height variant of ValueSpec. Its hash is the size hash plus 62.
 */
public final class ValueSpecHeight extends ValueSpec {
    public final HeightValue size;

    public ValueSpecHeight(HeightValue size) {
        this.size = size;
    }
}
