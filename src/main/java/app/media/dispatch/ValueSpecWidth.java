/*
 * A ValueSpec variant whose hash is its WidthValue hash plus 31.
 */
package app.media.dispatch;

public final class ValueSpecWidth extends ValueSpec {
    public final WidthValue value;

    public ValueSpecWidth(WidthValue size) {
        this.value = size;
    }
}
