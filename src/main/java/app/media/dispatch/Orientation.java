/*
 * Three orientations, vertical, horizontal and overlap, plus a companion built at load.
 */
package app.media.dispatch;

public enum Orientation {
    VERTICAL,
    HORIZONTAL,
    OVERLAP;

    public static final androidx.work.s_2 companion = new androidx.work.s_2(17, 0);

    Orientation() {
    }
}
