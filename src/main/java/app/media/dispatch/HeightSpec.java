/*
 * A DimensionSpec variant whose hash is its Height size's hash plus 62.
 */
package app.media.dispatch;

public final class HeightSpec extends DimensionSpec {
    public final Height size;

    public HeightSpec(Height size) {
        this.size = size;
    }
}
