/*
 * A SizeSpec variant whose hash is its WidthSize hash plus 31.
 */
package app.media.dispatch;

public final class SizeSpecWidth extends SizeSpec {
    public final WidthSize size;

    public SizeSpecWidth(WidthSize size) {
        this.size = size;
    }
}
