// Stand-in for Google Analytics' Tracker (the SDK is not served here).
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Records every hit it is sent, in order, instead of uploading it. */
public class Tracker {
    private static final String TAG = "Tracker";

    public final String trackingId;
    /** The hits sent so far, oldest first. */
    public final List<Map<String, String>> sentHits = Collections.synchronizedList(new ArrayList<>());

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> copy = Collections.unmodifiableMap(new HashMap<>(hit));
        sentHits.add(copy);
        Log.i(TAG, trackingId + " hit " + copy);
    }
}
