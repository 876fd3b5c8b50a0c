// Stand-in for the Crashlytics data-collection arbiter: decides whether crash data may be collected.
package crashcore;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;

public class CollectionArbiter {
    public static final String PREF_KEY = "firebase_crashlytics_collection_enabled";

    public boolean fromManifest;
    public Boolean enabledOverride;
    public final SharedPreferences preferences;
    public final Object taskLock = new Object();
    public boolean taskResolved;
    /** Completed once collection is enabled; waiters block on its task until then. */
    public TaskCompletionSource<Void> enabledTask = new TaskCompletionSource<>();

    public CollectionArbiter(SharedPreferences preferences) {
        this.preferences = preferences;
        synchronized (taskLock) {
            if (isCollectionEnabled()) {
                enabledTask.trySetResult(null);
                taskResolved = true;
            }
        }
    }

    /** The override if set, else the stored preference, else true. */
    public synchronized boolean isCollectionEnabled() {
        if (enabledOverride != null) {
            return enabledOverride;
        }
        if (preferences != null && preferences.contains(PREF_KEY)) {
            return preferences.getBoolean(PREF_KEY, true);
        }
        // fromManifest is never consulted here, unlike Crashlytics, which also reads the manifest.
        return true;
    }
}
