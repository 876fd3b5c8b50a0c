// Stand-in for the Vungle SDK's internal ad (not served here): starts a play and tells its callback, or passes on a failure.
package com.vungle.ads.internal;

import com.vungle.ads.K_2;
import com.vungle.ads.h1_2;

public class j0_2 {
    public static void d(j0_2 ad, K_2 callback) {
        callback.onAdStart();
    }

    public static void c(K_2 callback, h1_2 error) {
        callback.onFailure(error);
    }
}
