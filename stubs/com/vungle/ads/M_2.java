// Stand-in for the Vungle SDK's interstitial ad; not served here.
package com.vungle.ads;

import android.content.Context;

public class M_2 extends D_2 {
    public M_2(Context context, String placementId) {
        super(context, placementId);
    }
}
