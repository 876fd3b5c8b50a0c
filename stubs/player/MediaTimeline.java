// Stand-in for ExoPlayer's timeline (its source is not in the build).
package player;

public class MediaTimeline {
    public static class Period {
        public long positionInWindowUs;
    }

    /**
     * Always empty here; ExoPlayer's Timeline counts its windows.
     */
    public boolean isEmpty() {
        return true;
    }

    public Period getPeriodByUid(Object uid, Period period) {
        return period;
    }
}
