// Stand-in for ExoPlayer's video size (its source is not in the build).
package video;

public class VideoDimensions {
    public final int width;
    public final int height;

    public VideoDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
