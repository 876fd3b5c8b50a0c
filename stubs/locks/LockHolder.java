// Stand-in for an owner of a lock, merged into the SDK's task class (its source is not in the build).
package locks;

public class LockHolder {
    public final Object lock = new Object();
}
