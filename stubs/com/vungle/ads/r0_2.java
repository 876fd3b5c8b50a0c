// Stand-in for the Vungle SDK's rewarded ad; not served here. Closing it after watching earns the reward.
package com.vungle.ads;

import android.content.Context;

public class r0_2 extends D_2 {
    public String userId;

    public r0_2(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    public void end() {
        ((t0_2) getAdListener()).onAdRewarded(this);
        super.end();
    }
}
