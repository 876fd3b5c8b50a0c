/*
 * Six transition kinds, with a static key built by androidx.work.s_2 from 2 and 0.
 */
package app.media.dispatch;

public enum TransitionType {
    FADE,
    TRANSLATE,
    SCALE,
    NATIVE,
    SET,
    NO_ANIMATION;

    public static final androidx.work.s_2 KEY = new androidx.work.s_2(2, 0);
}
