// Stand-in for the Vungle SDK's internal load step (not served here): a failure reaches the load callback.
package com.vungle.ads.internal;

import com.vungle.ads.h1_2;

public final class x_2 {
    private x_2() {
    }

    public static void e(y_2 callback, h1_2 error) {
        callback.onFailure(error);
    }
}
