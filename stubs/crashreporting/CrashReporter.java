// Stand-in for FirebaseCrashlytics: the crash-reporting component that holds its core, and hears the app's analytics events
// (through MeasurementBridge) as breadcrumbs of the session.
package crashreporting;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzhy;

import analytics.AnalyticsListener;
import crashcore.CrashCore;
import crashlytics.internal.CrashlyticsTask;

public class CrashReporter {
    public final CrashCore core;

    public CrashReporter(CrashCore core) {
        this.core = core;
    }

    /** Crashlytics' own events (origin "clx") are dropped; every other event becomes a breadcrumb. */
    public void listenTo(zzhy measurement) {
        CrashlyticsTask receiver = new CrashlyticsTask(0, (AnalyticsListener) (name, params) -> core.breadcrumbs.add(name), null);
        measurement.zzu((origin, name, params, timestampMillis) -> {
            Bundle tagged = new Bundle(params);
            tagged.putString("_o", origin);
            Bundle event = new Bundle();
            event.putString("name", name);
            event.putBundle("params", tagged);
            receiver.handleAnalyticsEvent(0, event);
        });
    }
}
