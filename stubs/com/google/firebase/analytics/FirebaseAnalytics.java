// Stand-in for Firebase Analytics (not served here): events are kept in memory, logged, and handed to the measurement client
// through MeasurementBridge.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzhy;

import measurement.bridge.MeasurementBridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAnalytics {
    /** Every event logged so far, oldest first. */
    public static final List<Event> EVENTS = new CopyOnWriteArrayList<>();

    private static FirebaseAnalytics instance;

    private final Context context;
    private final zzhy measurement;

    private FirebaseAnalytics(Context context) {
        this.context = context;
        measurement = new MeasurementBridge(zzef.getInstance(context));
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new FirebaseAnalytics(appContext);
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Event event = new Event(name, params == null ? new Bundle() : new Bundle(params));
        // Unlike the real SDK, which keeps no public record of logged events, this stub appends
        // each event to EVENTS and logs it.
        EVENTS.add(event);
        Log.i("FirebaseAnalytics", "Logging event: " + event);
        measurement.zzq("app", name, event.params);
    }

    /** One logged event: its name and a copy of its parameters. */
    public static final class Event {
        /**
         * In the real SDK, FirebaseAnalytics.Event only holds event-name constants; here it holds
         * one logged event's name and parameters.
         */
        public final String name;
        public final Bundle params;

        public Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        @SuppressWarnings("deprecation")
        public String toString() {
            StringBuilder sb = new StringBuilder(name).append(" {");
            String sep = "";
            for (String key : params.keySet()) {
                sb.append(sep).append(key).append('=').append(params.get(key));
                sep = ", ";
            }
            return sb.append('}').toString();
        }
    }
}
