// Stand-in for the media player's message target (its source is not in the build).
package events;

public interface EventSink {
    void onMessage(int type, Object payload);
}
