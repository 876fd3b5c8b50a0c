// Stand-in for the Firebase Storage progress-listener call: delivers a snapshot to a listener.
package storage;

public interface ProgressRaiser {
    void onProgress(Object listener, Object snapshot);
}
