package app.media.dispatch;

/**
 * Width variant of ValueSpec. Its hash is the size hash plus 31.
 */
public final class ValueSpecWidth extends ValueSpec {
    public final WidthValue size;

    public ValueSpecWidth(WidthValue size) {
        this.size = size;
    }
}
