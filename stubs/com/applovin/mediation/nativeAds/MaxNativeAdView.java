// Stand-in for AppLovin MAX's native ad view (the AppLovin SDK is not served here).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    /** Shows the view once its ad is rendered. */
    public static void c(MaxNativeAdView view) {
        view.setVisibility(View.VISIBLE);
    }
}
