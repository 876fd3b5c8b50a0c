/*
 * A DimensionSpec variant whose hash is its MinSize size's hash plus 31.
 */
package app.media.dispatch;

public final class MinSizeSpec extends DimensionSpec {
    public final MinSize size;

    public MinSizeSpec(MinSize size) {
        this.size = size;
    }
}
