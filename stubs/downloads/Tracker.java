// Stand-in for Firebase Storage's listener call (TaskListenerImpl.OnRaise): calls one listener with one snapshot.
package downloads;

public interface Tracker {
    void onProgress(Object listener, ProgressUpdate update);
}
