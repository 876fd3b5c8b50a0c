// Stand-in for Crashlytics' decision on unsent reports, placed under AndroidX loader's package by the build
// (Firebase Crashlytics is not served here): kind 1 sends the cached reports, or drops them, and completes the core's wait.
package androidx.loader.content;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import crashcore.CrashCore;
import crashlytics.internal.CrashlyticsTask;

public class g_2 implements Callable<Object> {
    /** The task that holds the core (in its secondary). */
    public final Object c;
    /** Kind 1: whether to send the reports. */
    public final Object d;

    public g_2(int kind, Object c, Object d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public Object call() {
        CrashCore core = (CrashCore) ((CrashlyticsTask) c).secondary;
        if (Boolean.TRUE.equals(d)) {
            CrashCore.prepare(core);
            core.reportManager.send(null, Executors.newSingleThreadExecutor());
        } else {
            core.reportManager.cached.clear();
        }
        core.completion.trySetResult(null);
        return null;
    }
}
