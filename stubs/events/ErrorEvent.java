// Stand-in for ExoPlayer's analytics error event, R8-merged into the SDK's task class (its source is not in the build).
package events;

public class ErrorEvent {
    public final Object eventTime;
    public final Exception error;
    public final int kind;

    public ErrorEvent(Object eventTime, Exception error, int kind) {
        this.eventTime = eventTime;
        this.error = error;
        this.kind = kind;
    }
}
