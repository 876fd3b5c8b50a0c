// Stand-in for the ad-mediation SDK's remote configuration (its source is not in the build); read from the "remote" object of the mediation config file, which replaces the SDK's server.
package com.velvovik.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RemoteConfig {
    public static final String FILE_PROPERTY = "mediation.config";
    public static final String DEFAULT_FILE = "stubs/mediation/config.json";

    /** One network of the mediation, with the settings its adapter has not taken yet. */
    public static final class Network {
        public final String network;
        public JSONObject pendingSettings;

        public Network(String network, JSONObject pendingSettings) {
            this.network = network;
            this.pendingSettings = pendingSettings;
        }
    }

    private final JSONObject json;

    public boolean applied;
    public boolean cached;
    public String appId;
    public int requestTimeout;
    public String ipAddress;
    public String countryIso3;
    public String countryCode;
    public String ispName;
    public String regionName;
    public List<String> keywords;
    public List<String> excludedKeywords;
    public List<String> categories;
    /** -1 leaves the app's setting. */
    public int bannerRefreshSec = -1;
    public int interstitialIntervalSec = -1;
    public int trialAdFreeIntervalSec = -1;
    public int mediationMode;
    /** Percent of events not sampled; -1 leaves the rate. */
    public int samplingPercent = -1;
    public String eventsEndpoint;
    public String privacyPolicy;
    /** Bits 1, 2: GDPR consent set and granted; 4, 8: CCPA the same. */
    public int privacyFlags;
    public int consentDebounce = -1;
    public List<Network> networks = new ArrayList<>();
    /** Average eCPM of each network, in the order of networks. */
    public float[] bannerEcpm = new float[0];
    public float[] interstitialEcpm = new float[0];
    public float[] rewardedEcpm = new float[0];
    public float[] bannerSizes = new float[0];
    public String waterfall;

    public RemoteConfig(JSONObject json) throws JSONException {
        this.json = json;
        read();
    }

    /** The other config's values replace this one's. */
    public void merge(RemoteConfig other) throws JSONException {
        Iterator<String> keys = other.json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            json.put(key, other.json.get(key));
        }
        read();
    }

    private void read() throws JSONException {
        if (json.has("appId")) appId = json.getString("appId");
        cached = json.optBoolean("cached", cached);
        requestTimeout = json.optInt("requestTimeout", requestTimeout);
        ipAddress = json.optString("ipAddress", ipAddress);
        countryIso3 = json.optString("countryIso3", countryIso3);
        countryCode = json.optString("countryCode", countryCode);
        ispName = json.optString("ispName", ispName);
        regionName = json.optString("regionName", regionName);
        if (json.has("keywords")) keywords = strings(json.getJSONArray("keywords"));
        if (json.has("excludedKeywords")) excludedKeywords = strings(json.getJSONArray("excludedKeywords"));
        if (json.has("categories")) categories = strings(json.getJSONArray("categories"));
        bannerRefreshSec = json.optInt("bannerRefreshSec", bannerRefreshSec);
        interstitialIntervalSec = json.optInt("interstitialIntervalSec", interstitialIntervalSec);
        trialAdFreeIntervalSec = json.optInt("trialAdFreeIntervalSec", trialAdFreeIntervalSec);
        mediationMode = json.optInt("mediationMode", mediationMode);
        samplingPercent = json.optInt("samplingPercent", samplingPercent);
        eventsEndpoint = json.optString("eventsEndpoint", eventsEndpoint);
        privacyPolicy = json.optString("privacyPolicy", privacyPolicy);
        privacyFlags = json.optInt("privacyFlags", privacyFlags);
        consentDebounce = json.optInt("consentDebounce", consentDebounce);
        if (json.has("networks")) {
            JSONArray list = json.getJSONArray("networks");
            networks = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                networks.add(new Network(item.getString("network"), item.optJSONObject("settings")));
            }
        }
        if (json.has("bannerEcpm")) bannerEcpm = floats(json.getJSONArray("bannerEcpm"));
        if (json.has("interstitialEcpm")) interstitialEcpm = floats(json.getJSONArray("interstitialEcpm"));
        if (json.has("rewardedEcpm")) rewardedEcpm = floats(json.getJSONArray("rewardedEcpm"));
        if (json.has("bannerSizes")) bannerSizes = floats(json.getJSONArray("bannerSizes"));
        waterfall = json.optString("waterfall", waterfall);
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) out.add(array.getString(i));
        return out;
    }

    private static float[] floats(JSONArray array) throws JSONException {
        float[] out = new float[array.length()];
        for (int i = 0; i < out.length; i++) out[i] = (float) array.getDouble(i);
        return out;
    }

    /** The mediation config file: the system property mediation.config, else stubs/mediation/config.json. */
    public static JSONObject readFile() throws IOException, JSONException {
        File file = new File(System.getProperty(FILE_PROPERTY, DEFAULT_FILE));
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
