/*
 * Completion callback for MobileAds.initialize that records the SDK as ready in
 * MorphApp.adsInitialized and starts loading an app-open ad through MorphApp.adManager.
 */
package app.callbacks;

import android.app.Activity;

import com.valrarix.mobmods.MorphApp;
import com.valrarix.mobmods.SplashActivity;
import com.valrarix.mobmods.other.AppOpenAdManager;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdInitListener implements OnInitializationCompleteListener {

    public final Activity activity;

    public AdInitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // Set before loading, so a later AdsInitializer.initializeAds call takes its
        // already-initialised branch instead of initialising again.
        MorphApp.adsInitialized = true;
        try {
            if (activity instanceof SplashActivity) {
                AppOpenAdManager manager = MorphApp.adManager;
                // Showing the ad as soon as it loads applies only for a splash activity.
                manager.showWhenLoaded = true;
                manager.loadAd(activity);
            } else {
                MorphApp.adManager.loadAd(activity);
            }
        } catch (Exception ignored) {
            // Ignored
        }
    }
}
