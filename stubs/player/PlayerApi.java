// Stand-in for ExoPlayer's player interface (its source is not in the build).
package player;

public interface PlayerApi {
}
