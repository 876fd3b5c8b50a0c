/*
 * A SizeValueSpec variant whose hash is its ClassIdentity's class-based hash plus 62.
 */
package app.media.dispatch;

public final class HeightSpecDp extends SizeValueSpec {
    public final ClassIdentity size;

    public HeightSpecDp(ClassIdentity size) {
        this.size = size;
    }
}
