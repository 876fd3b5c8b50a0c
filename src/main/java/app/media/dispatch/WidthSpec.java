/*
 * A SizeValueSpec variant whose hash is its WidthDimension hash plus 31.
 */
package app.media.dispatch;

public final class WidthSpec extends SizeValueSpec {
    public final WidthDimension size;

    public WidthSpec(WidthDimension size) {
        this.size = size;
    }
}
