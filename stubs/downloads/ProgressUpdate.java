// Stand-in for Firebase Storage's task snapshot (StorageTask.SnapshotBase): what listeners are called with.
package downloads;

public interface ProgressUpdate {
}
