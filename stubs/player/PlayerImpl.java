// Stand-in for ExoPlayer's player (its source is not in the build).
package player;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import video.VideoDimensions;

public class PlayerImpl {
    public static class ListenerSet {
        public void send(int eventType, Object event) {
        }
    }

    public int pendingAcks;
    public int pendingReason;
    public boolean hasPendingDiscontinuity;
    public int pendingChangeReason;
    public PlaybackUpdate.State playbackState = new PlaybackUpdate.State();
    public int maskingWindowIndex = -1;
    public long maskingPositionMs;
    public final List<Object> holderSnapshots = new ArrayList<>();
    public final MediaTimeline.Period period = new MediaTimeline.Period();
    public VideoDimensions videoSize;
    public final ListenerSet listenerSet = new ListenerSet();
    public Object analytics;

    /**
     * Only replaces playbackState here, while ExoPlayer compares the old and new state and
     * notifies listeners, which this stub never does.
     */
    public void updateState(PlaybackUpdate.State state, int timelineChangeReason, int playWhenReadyChangeReason,
                            boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
                            long discontinuityWindowStartPositionUs, int ignored, boolean repeatCurrentMediaItem) {
        playbackState = state;
    }

    public void setOutputSurface(Surface surface) {
    }
}
