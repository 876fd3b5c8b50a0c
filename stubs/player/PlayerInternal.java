// Stand-in for ExoPlayer's internal player (its source is not in the build).
package player;

public class PlayerInternal {
}
