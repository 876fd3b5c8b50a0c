// Stand-in for ExoPlayer's playback exception (its source is not in the build).
package player;

public class PlayerException extends Exception {
    public PlayerException(String message) {
        super(message);
    }
}
