// Stand-in for ExoPlayer's playback info update (its source is not in the build).
package player;

public class PlaybackUpdate {
    /** A period of the timeline; ad periods are parts of a content period. */
    public static class PeriodId {
        public Object periodUid;
        public boolean ad;

        public boolean isAd() {
            return ad;
        }
    }

    public static class State {
        public MediaTimeline timeline = new MediaTimeline();
        public PeriodId periodId = new PeriodId();
        public long positionUs;
        public long requestedPositionUs;
    }

    public int acks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    public boolean hasChangeReason;
    public int changeReason;
    public State state = new State();
}
