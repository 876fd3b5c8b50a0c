// Stand-in for FirebaseCrashlytics: the crash-reporting component that holds its core.
package crashreporting;

import crashcore.CrashCore;

public class CrashReporter {
    public final CrashCore core;

    public CrashReporter(CrashCore core) {
        this.core = core;
    }
}
