// Stand-in for the Vungle SDK's ad load callback (not served here).
package com.vungle.ads.internal;

import com.vungle.ads.h1_2;

public interface y_2 {
    void onFailure(h1_2 error);
}
