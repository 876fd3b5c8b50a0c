// Stand-in for the media player's audio renderer (its source is not in the build).
package audio;

public class AudioRenderer {
    /** Where audio sink errors are reported: value is the Handler they are posted on, or null. */
    public static class EventDispatcher {
        public final Object value;

        public EventDispatcher(Object value) {
            this.value = value;
        }
    }

    public final EventDispatcher audioSinkListener;

    public AudioRenderer(EventDispatcher audioSinkListener) {
        this.audioSinkListener = audioSinkListener;
    }
}
