/*
 * A ValueSpec variant whose hash is its HeightValue hash plus 62.
 */
package app.media.dispatch;

public final class ValueSpecHeight extends ValueSpec {
    public final HeightValue value;

    public ValueSpecHeight(HeightValue size) {
        this.value = size;
    }
}
