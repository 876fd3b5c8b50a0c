/*
 * Seven vertical alignment modes, including baseline and three spacing distributions, plus a
 * companion.
 */
package app.media.dispatch;

public enum VerticalContentAlignment {
    TOP,
    CENTER,
    BOTTOM,
    BASELINE,
    SPACE_BETWEEN,
    SPACE_AROUND,
    SPACE_EVENLY;

    public static final companions.SharedCompanion companion = new companions.SharedCompanion(19, 0);

    VerticalContentAlignment() {
    }
}
