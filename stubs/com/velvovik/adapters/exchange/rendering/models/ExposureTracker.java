// Stand-in for the exchange ad SDK's visibility tracker (its source is not in the build): the tracked view, its checks and the ad they report to.
package com.velvovik.adapters.exchange.rendering.models;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.velvovik.adapters.exchange.rendering.utils.exposure.ExposureCalculator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ExposureTracker {
    /** One visibility check: at least minVisiblePercent for minDurationMs; visibleSince is Long.MIN_VALUE until first seen. */
    public static class Config {
        public boolean triggered;
        public int minVisiblePercent;
        public long visibleSince = Long.MIN_VALUE;
        public long minDurationMs;
    }

    public static class Item {
        public final String name;
        public final Config config = new Config();
        public final ExposureCalculator calculator = new ExposureCalculator();
        public final Rect visibleRect = new Rect();

        public Item(String name) {
            this.name = name;
        }
    }

    public final WeakReference<View> viewRef;
    public final List<Item> items = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Runs the next check. */
    public Runnable checkRunnable;
    /** Keeps checking after every item has triggered. */
    public boolean keepAlive;
    /** A check is waiting on the handler. */
    public boolean pending;
    /** The ad the checks report to (a compat.RendererHolderImpl). */
    public Object holder;

    public ExposureTracker(View view) {
        viewRef = new WeakReference<>(view);
    }

    public void stopTracking() {
        if (checkRunnable != null) handler.removeCallbacks(checkRunnable);
        pending = false;
    }
}
