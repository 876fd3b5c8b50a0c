// Stand-in for Crashlytics' analytics event receiver (Firebase Crashlytics is not served here).
package analytics;

import android.os.Bundle;

public interface AnalyticsListener {
    void onEvent(String name, Bundle params);
}
