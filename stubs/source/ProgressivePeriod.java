// Stand-in for ExoPlayer's progressive media period (its source is not in the build).
package source;

import extractor.SeekInfo;

public class ProgressivePeriod {
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    public SeekInfo seekMap;
    public Object metadata;
    public long durationUs;
    public boolean isLive;
    public boolean lengthKnown;
    public int dataType;
    public Listener listener;
    public boolean released;

    /**
     * Loads nothing here; ExoPlayer's progressive period starts loading once it is prepared.
     */
    public void startPreparing() {
    }
}
