/*
 * Four vertical alignment constants, with a static key built by androidx.work.s_2 from 1 and 0.
 */
package app.media.dispatch;

public enum VerticalAlignment {
    TOP,
    CENTER,
    BOTTOM,
    BASELINE;

    public static final androidx.work.s_2 KEY = new androidx.work.s_2(1, 0);
}
