package app.core.compat;

import java.util.Date;

/** The wall clock used to age loaded ads, and a video player's state as text for the log. */
public final class Clock {
    private Clock() {
    }

    /** The current time in milliseconds. */
    public static long now() {
        // Wall-clock time, like System.currentTimeMillis, so ad ages shift if the device clock is
        // changed.
        return new Date().getTime();
    }

    /** A video player's state number as text. */
    public static String stateText(int state) {
        // Only the number as decimal text, e.g. state 3 gives "3".
        return String.valueOf(state);
    }
}
