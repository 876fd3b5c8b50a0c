// Stand-in for ExoPlayer's analytics message event, merged into the SDK's task class (its source is not in the build).
package events;

public class MessageEvent {
    public MessageEvent(Object eventTime, String message, int kind) {
    }
}
