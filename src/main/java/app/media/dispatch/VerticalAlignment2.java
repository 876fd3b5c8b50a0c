package app.media.dispatch;

/**
 * Declaration order fixes ordinals; inserting constants shifts every later ordinal() value.
 */
public enum VerticalAlignment2 {
    TOP,
    CENTER,
    BOTTOM,
    BASELINE,
    SPACE_BETWEEN,
    SPACE_AROUND,
    SPACE_EVENLY;

    public static final companions.SharedCompanion companion = new companions.SharedCompanion(19, 0);

    VerticalAlignment2() {
    }
}
