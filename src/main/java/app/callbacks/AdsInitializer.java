/*
 * Starts ads from the splash screen. Once the Mobile Ads SDK is initialised, it loads an app-open
 * ad set to show when loaded; otherwise it configures and initialises the SDK and leaves the load
 * to AdInitListener.
 */
package app.callbacks;

import com.valrarix.mobmods.MorphApp;
import com.valrarix.mobmods.SplashActivity;
import com.valrarix.mobmods.other.AppOpenAdManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;

public class AdsInitializer {

    public final SplashActivity activity;

    public AdsInitializer(SplashActivity activity) {
        this.activity = activity;
    }

    public void initializeAds() {
        SplashActivity mActivity = this.activity;
        // Exceptions from either branch are swallowed, so a failure leaves no ad loading and
        // nothing reported.
        try {
            if (MorphApp.adsInitialized) {
                AppOpenAdManager manager = MorphApp.adManager;
                manager.showWhenLoaded = true;
                manager.loadAd(mActivity);
            } else {
                List<String> testDeviceIds = Arrays.asList("");
                RequestConfiguration configuration = new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
                // Applied before initialize so the configuration is in place when the SDK starts.
                MobileAds.setRequestConfiguration(configuration);
                // AdInitListener sets adsInitialized, so this branch runs until initialisation
                // completes.
                MobileAds.initialize(mActivity, new AdInitListener(mActivity));
            }
        } catch (Exception ignored) {
            // Ignored
        }

    }
}
