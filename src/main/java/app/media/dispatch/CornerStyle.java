package app.media.dispatch;

/**
 * Wraps one Corner value. It is fixed when the object is built.
 */
public final class CornerStyle extends ImageNodeBase {
    public final Corner value;

    public CornerStyle(Corner value) {
        this.value = value;
    }
}
