package app.media.dispatch;

import factory.ExpressionFactory;

/**
 * Only holds DEFAULT; the private constructor prevents instances.
 */
public final class StrokeStyle {
    /** A stroke with only its unit set, DP. */
    public static final Stroke DEFAULT = new Stroke(null, ExpressionFactory.constant(SizeUnit.DP), null);

    private StrokeStyle() {
    }
}
