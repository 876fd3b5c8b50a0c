// Stand-in for the media player's loadable source, asked for its loading positions (its source is not in the build).
package media;

public interface LoadingSource {
    boolean continueLoading(long positionUs);

    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
