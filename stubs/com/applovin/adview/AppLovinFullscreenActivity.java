// Stand-in for AppLovin's full-screen ad activity (the AppLovin SDK is not served here).
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    /** Closes the ad. */
    public static void a(AppLovinFullscreenActivity activity) {
        activity.finish();
    }
}
