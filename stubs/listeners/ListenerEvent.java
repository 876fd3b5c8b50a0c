// Stand-in for ExoPlayer's listener event, merged into the SDK's task class (its source is not in the build).
package listeners;

public class ListenerEvent {
    public ListenerEvent(Object value, int kind) {
    }
}
