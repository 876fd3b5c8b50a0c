package com.bytedance.sdk.component.Cg.pr.Cg;

import java.util.Date;

/** The wall clock used to age loaded ads, and a video player's state as text for the log. */
public final class a_2 {
    private a_2() {
    }

    /** The current time in milliseconds. */
    public static long i() {
        return new Date().getTime();
    }

    /** A video player's state number as text. */
    public static String E(int state) {
        return String.valueOf(state);
    }
}
