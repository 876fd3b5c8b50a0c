// Stand-in for the ad-mediation SDK's dimension helper (its source is not in the build).
package utils;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    /** Pixels rounded to the nearest whole pixel. */
    public static int roundPx(float px) {
        return Math.round(px);
    }
}
