// Stand-in for ExoPlayer's video size (its source is not in the build).
package video;

public class VideoDimensions {
    /**
     * Width and height are dropped in this stub, unlike ExoPlayer's VideoSize, which keeps both.
     */
    public VideoDimensions(int width, int height) {
    }
}
