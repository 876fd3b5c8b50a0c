// Stand-in for Firebase's direct executor (not served here): runs each task on the calling thread.
package app.executors;

import java.util.concurrent.Executor;

public enum UnifiedExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
