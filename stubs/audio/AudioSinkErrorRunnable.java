// Stand-in for the media player's posted audio event, merged so its last argument picks the event (its source is not in the build).
package audio;

public class AudioSinkErrorRunnable implements Runnable {
    public AudioSinkErrorRunnable(AudioRenderer.EventDispatcher dispatcher, Exception error, int kind) {
    }

    /** The listener that would be told is not part of this stand-in. */
    @Override
    public void run() {
    }
}
