/*
 * Eight horizontal alignment modes, including three spacing distributions, plus a companion built
 * at load.
 */
package app.media.dispatch;

public enum ContentAlignment {
    LEFT,
    CENTER,
    RIGHT,
    START,
    END,
    SPACE_BETWEEN,
    SPACE_AROUND,
    SPACE_EVENLY;

    public static final androidx.work.s_2 companion = new androidx.work.s_2(19, 0);

    ContentAlignment() {
    }
}
