// Stand-in for the exchange ad SDK's interstitial view (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.views.interstitial;

import android.content.Context;
import android.view.View;

import com.velvovik.adapters.exchange.rendering.interstitial.CloseIconHost;

public class InterstitialView extends CloseIconHost {
    /** True when the standard close button is to be shown. */
    public boolean closeVisible;
    public View closeIconView;

    public InterstitialView(Context context) {
        super(context);
    }
}
