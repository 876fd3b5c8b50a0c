// Stand-in for the crash reporter's receiver of analytics events (its source is not in the build).
package receiver;

import android.os.Bundle;

public interface AnalyticsListener {
    void logEvent(Bundle bundle);
}
