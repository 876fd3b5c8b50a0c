// Stand-in for the ad SDK's merged click listener (kind 11: the error counter opens the details).
package com.applovin.mediation.nativeAds;

import android.view.View;

public class a_2 implements View.OnClickListener {
    public final Object c;
    public final int b;

    public a_2(Object c, int b) {
        this.c = c;
        this.b = b;
    }

    @Override
    public void onClick(View v) {
        ((errorview.ErrorViewController) c).lastAction = b;
    }
}
