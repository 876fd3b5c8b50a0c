// Stand-in for the ad-mediation SDK's entry point: the last created manager and the settings, which are read from the mediation config file (see stubs/mediation/config.json).
package cas;

import android.util.Log;

import com.velvovik.internal.RemoteConfig;
import com.velvovik.internal.impl.a_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;

import ads.MediationManager;

public final class CAS {
    public static volatile MediationManager manager;

    /** f loading mode (negative: unset), b banner refresh seconds, c interstitial interval seconds, d trial ad-free seconds, g test device ids. */
    public static final a_2 settings = new a_2();

    static {
        settings.f = -1;
        settings.b = 30;
        settings.g = new HashSet<String>();
        try {
            JSONObject json = RemoteConfig.readFile().optJSONObject("settings");
            if (json != null) {
                settings.f = json.optInt("loadingMode", settings.f);
                settings.b = json.optInt("bannerRefreshSec", settings.b);
                settings.c = json.optInt("interstitialIntervalSec", settings.c);
                settings.d = json.optInt("trialAdFreeIntervalSec", settings.d);
                JSONArray ids = json.optJSONArray("testDeviceIDs");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    settings.g.add(ids.getString(i));
                }
            }
        } catch (Exception e) {
            Log.w("CAS.AI", "Mediation settings not read: " + e);
        }
    }

    private CAS() {
    }
}
