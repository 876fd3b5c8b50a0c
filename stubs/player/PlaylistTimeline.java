// Stand-in for ExoPlayer's playlist timeline (its source is not in the build).
package player;

public class PlaylistTimeline extends MediaTimeline {
    public MediaTimeline[] timelines = new MediaTimeline[0];

    @Override
    public boolean isEmpty() {
        return timelines.length == 0;
    }
}
