// Stand-in for ExoPlayer's video event dispatcher (its source is not in the build).
package video;

public class VideoEventDispatcher {
    public Object listener;
}
