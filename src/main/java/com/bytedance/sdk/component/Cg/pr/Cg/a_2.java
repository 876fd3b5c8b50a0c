package com.bytedance.sdk.component.Cg.pr.Cg;

import java.util.Date;

/** The wall clock used to age loaded ads, and the names of a video player's states. */
public final class a_2 {
    private static final String[] STATES = {"IDLE", "PREPARING", "PAUSED", "PLAYING", "COMPLETED"};

    private a_2() {
    }

    /** The current time in milliseconds. */
    public static long i() {
        return new Date().getTime();
    }

    /** The name of a video player's state. */
    public static String E(int state) {
        return state >= 0 && state < STATES.length ? STATES[state] : "UNKNOWN";
    }
}
