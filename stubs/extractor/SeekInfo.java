// Stand-in for ExoPlayer's seek map (its source is not in the build).
package extractor;

public interface SeekInfo {
    long getDurationUs();

    boolean isSeekable();
}
