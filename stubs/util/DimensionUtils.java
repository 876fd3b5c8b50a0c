// Stand-in for the layout library's dimension helpers (its source is not in the build): layout sizes are dp, results pixels.
package util;

import android.util.DisplayMetrics;

import app.media.dispatch.ShapeProperty;
import app.media.dispatch.SizeUnit;
import expression.ExpressionResolver;
import style.RoundedRectStyle;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float resolveDimension(ShapeProperty size, DisplayMetrics metrics, ExpressionResolver resolver) {
        return ((Number) size.value.evaluate(resolver)).floatValue() * metrics.density;
    }

    public static float resolveShapeProperty(ShapeProperty size, DisplayMetrics metrics, ExpressionResolver resolver) {
        return resolveDimension(size, metrics, resolver);
    }

    /** A stroke width in its unit (a SizeUnit), in pixels. */
    public static float resolveStrokeWidth(Object width, DisplayMetrics metrics, Object unit) {
        float value = ((Number) width).floatValue();
        if (unit == SizeUnit.DP) return value * metrics.density;
        if (unit == SizeUnit.SP) return value * metrics.scaledDensity;
        return value;
    }

    /** A rounded rectangle of the given color (an int) and pixel sizes, scaled; the stroke color may be null. */
    public static RoundedRectStyle buildRoundedRect(Object color, float width, float height, float cornerRadius, float scale,
            Float strokeWidth, Object strokeColor) {
        return new RoundedRectStyle(((Number) color).intValue(),
                new RoundedRectStyle.Sizing(width * scale, height * scale, cornerRadius * scale),
                strokeWidth, strokeColor == null ? null : ((Number) strokeColor).intValue());
    }
}
