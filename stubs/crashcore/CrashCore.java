// Stand-in for the Crashlytics core: holds the data-collection arbiter, the session's breadcrumbs and reports, the cached
// reports and the worker that sends them. No crash server is reached here, so sending a report logs and drops it.
package crashcore;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashCore {
    public static class ReportManager {
        /** Reports of finished sessions, waiting to be sent. */
        public final List<String> cached = new CopyOnWriteArrayList<>();

        public void send(Object settings, Executor executor) {
            executor.execute(() -> {
                for (String report : cached) {
                    Log.i("FirebaseCrashlytics", "Sending report " + report);
                    cached.remove(report);
                }
            });
        }
    }

    /** Runs the core's tasks one after another. */
    public static class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public <T> Task<T> submitTask(Callable<T> task) {
            return Tasks.call(executor, task);
        }
    }

    public final CollectionArbiter collectionArbiter;
    /** The app's analytics events in this session, oldest first. */
    public final List<String> breadcrumbs = new CopyOnWriteArrayList<>();
    /** Reports of the sessions not yet finished. */
    public final List<String> openReports = new CopyOnWriteArrayList<>();
    public final ReportManager reportManager = new ReportManager();
    /** Completed once the cached reports have been dealt with. */
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
    public final Worker worker = new Worker();

    public CrashCore(CollectionArbiter collectionArbiter) {
        this.collectionArbiter = collectionArbiter;
    }

    /** Finishes the open sessions: their reports join the cached ones. */
    public static void prepare(CrashCore core) {
        core.reportManager.cached.addAll(core.openReports);
        core.openReports.clear();
    }
}
