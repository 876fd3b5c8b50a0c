// Stand-in for ExoPlayer's analytics message event, R8-merged into the SDK's task class (its source is not in the build).
package events;

public class MessageEvent {
    public final Object eventTime;
    public final String message;
    public final int kind;

    public MessageEvent(Object eventTime, String message, int kind) {
        this.eventTime = eventTime;
        this.message = message;
        this.kind = kind;
    }
}
