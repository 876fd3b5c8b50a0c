// Stand-in for Firebase concurrency's thread settings (its source is not in the build).
package concurrent;

import android.os.StrictMode;

public class ThreadSettings {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
