// Stand-in for ExoPlayer's media source holder snapshot (its source is not in the build).
package player;

public class HolderSnapshot {
    public MediaTimeline timeline;
}
