// Stand-in for the analytics connector that logs an event by origin and name (its source is not in the build).
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle params);
}
