// Stand-in for the Remote Config fetch handler: holds the fetch backoff schedule.
package configstore;

public class FetchHandler {
    /** Backoff after consecutive failed fetches, in minutes. */
    public static int[] backoffDurations = {1, 2, 4, 8, 16, 32, 64, 128, 256, 480, 960, 1440};
}
