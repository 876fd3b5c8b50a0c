// Stand-in for ExoPlayer's media format (its source is not in the build).
package player;

public class MediaFormat {
}
