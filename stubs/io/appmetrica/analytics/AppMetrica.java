// Stand-in for AppMetrica's AppMetrica (the SDK is not served here).
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records reported events instead of sending them. */
public final class AppMetrica {
    private static final String TAG = "AppMetrica";

    /** Names of the events reported so far, oldest first (including any reported before activate). */
    public static final List<String> reportedEvents = Collections.synchronizedList(new ArrayList<>());

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig appMetricaConfig) {
        Log.i(TAG, "activated with API key " + (appMetricaConfig == null ? null : appMetricaConfig.apiKey));
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "activity auto tracking enabled");
    }

    /**
     * Unlike AppMetrica, which sends the event, this stub only keeps its name and logs it.
     */
    public static void reportEvent(String eventName) {
        reportedEvents.add(eventName);
        Log.i(TAG, "event " + eventName);
    }

}
