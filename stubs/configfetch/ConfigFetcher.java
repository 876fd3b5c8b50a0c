// Stand-in for Remote Config's fetch handler and its metadata store (fetch status and time, under a lock).
package configfetch;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigFetcher {
    /** Backoff after consecutive throttled fetches, in minutes. */
    public static final int[] backoffDurations = configstore.FetchHandler.backoffDurations;

    public final Metadata metadata;

    public ConfigFetcher(Context context) {
        metadata = new Metadata(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
    }

    public static class Metadata {
        public final Object lock = new Object();
        public final SharedPreferences preferences;

        Metadata(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
