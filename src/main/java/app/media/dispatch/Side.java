/*
 * Four box side constants, with a static ValueCodec built from 4 and 0.
 */
package app.media.dispatch;

public enum Side {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    public static final ValueCodec FACTORY = new ValueCodec(4, 0);
}
