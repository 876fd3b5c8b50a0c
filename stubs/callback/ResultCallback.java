// Stand-in for a result callback, merged into the SDK's task class (its source is not in the build).
package callback;

public interface ResultCallback {
    void onResult(Object result);
}
