/*
 * A SizeSpec variant whose hash is its HeightSize hash plus 62.
 */
package app.media.dispatch;

public final class SizeSpecHeight extends SizeSpec {
    public final HeightSize size;

    public SizeSpecHeight(HeightSize size) {
        this.size = size;
    }
}
