// Stand-in for AppLovin MAX's native ad placer (the AppLovin SDK is not served here).
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    /** Told when the ads' positions in the list change. */
    public Runnable onPositionsChanged;

    public static void c(MaxAdPlacer placer) {
        if (placer.onPositionsChanged != null) placer.onPositionsChanged.run();
    }
}
