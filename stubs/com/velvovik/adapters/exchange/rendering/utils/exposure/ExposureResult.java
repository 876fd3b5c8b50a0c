// Stand-in for the exchange ad SDK's exposure result (its source is not in the build); toString is the MRAID exposure JSON.
package com.velvovik.adapters.exchange.rendering.utils.exposure;

import android.graphics.Rect;

import java.util.List;
import java.util.Locale;

public class ExposureResult {
    public float ratio;
    public Rect visibleRect;
    public List<Rect> obstructions;

    @Override
    public String toString() {
        StringBuilder json = new StringBuilder(String.format(Locale.US, "{\"exposedPercentage\":%.1f,\"visibleRectangle\":%s,\"occlusionRectangles\":", ratio * 100f, rect(visibleRect)));
        if (obstructions == null) return json.append("null}").toString();
        json.append('[');
        for (int i = 0; i < obstructions.size(); i++) json.append(i == 0 ? "" : ",").append(rect(obstructions.get(i)));
        return json.append("]}").toString();
    }

    private static String rect(Rect r) {
        return r == null ? "null" : String.format(Locale.US, "{\"x\":%d,\"y\":%d,\"width\":%d,\"height\":%d}", r.left, r.top, r.width(), r.height());
    }
}
