// Stand-in for Firebase's deferred-provider handler (its source is not in the build).
package inject;

public interface DeferredCallback {
    void forwardEvent(ValueProvider event);
}
