// Stand-in for ExoPlayer's component listener (its source is not in the build).
package player;

public class PlayerListener {
    public PlayerImpl player;
}
