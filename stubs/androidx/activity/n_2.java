// Stand-in for AndroidX activity's fully-drawn reporter, which is newer than the androidx.activity served here that Debian's aapt can read.
package androidx.activity;

public class n_2 {
    /** Reports that the activity is fully drawn. */
    public Runnable report;
    /** Work still pending before the activity counts as fully drawn. */
    public int reporterCount;
    public boolean reported;

    /** Reports once, when no work is pending any more. */
    public static void a(n_2 reporter) {
        synchronized (reporter) {
            if (reporter.reporterCount > 0 || reporter.reported) return;
            reporter.reported = true;
        }
        if (reporter.report != null) reporter.report.run();
    }
}
