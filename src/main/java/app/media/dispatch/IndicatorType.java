/*
 * Three indicator animation kinds, with a static LongKey built from 19 and 0.
 */
package app.media.dispatch;

public enum IndicatorType {
    SCALE,
    WORM,
    SLIDER;

    public static final LongKey LONG_KEY = new LongKey(19, 0);
}
