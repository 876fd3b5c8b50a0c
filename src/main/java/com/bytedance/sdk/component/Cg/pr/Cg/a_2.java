package com.bytedance.sdk.component.Cg.pr.Cg;

import java.util.Date;

/** The wall clock used to age loaded ads. */
public final class a_2 {
    private a_2() {
    }

    /** The current time in milliseconds. */
    public static long i() {
        return new Date().getTime();
    }
}
