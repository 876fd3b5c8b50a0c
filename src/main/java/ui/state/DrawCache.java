/*
 * Holds one static Paint and one static LinkedHashMap, shared process-wide.
 */
package ui.state;

import android.graphics.Paint;

import java.util.LinkedHashMap;

public abstract class DrawCache {
    public static final Paint sharedPaint = new Paint();

    public static final LinkedHashMap cache = new LinkedHashMap<>();

}
