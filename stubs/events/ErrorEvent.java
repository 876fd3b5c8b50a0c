// Stand-in for ExoPlayer's analytics error event, merged into the SDK's task class (its source is not in the build).
package events;

public class ErrorEvent {
    public ErrorEvent(Object eventTime, Exception error, int kind) {
    }
}
