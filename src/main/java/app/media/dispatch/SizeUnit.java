/*
 * Three size unit constants, with a static ValueCodec built from 3 and 0.
 */
package app.media.dispatch;

public enum SizeUnit {
    DP,
    SP,
    PX;

    public static final ValueCodec FACTORY = new ValueCodec(3, 0);
}
