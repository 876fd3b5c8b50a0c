/*
 * Four font weights, with MEDIUM declared before REGULAR, plus a companion.
 */
package app.media.dispatch;

public enum FontWeight {
    LIGHT,
    MEDIUM,
    REGULAR,
    BOLD;

    public static final LongKey companion = new LongKey(11, 0);

    FontWeight() {
    }
}
