// Stand-in for ExoPlayer's unseekable seek map (its source is not in the build).
package extractor;

public class UnseekableInfo implements SeekInfo {
    private final long durationUs;

    public UnseekableInfo(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
