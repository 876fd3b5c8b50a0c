// Stand-in for the Yandex Mobile Ads SDK's AdRequestConfiguration; not served here.
package com.yandex.mobile.ads.common;

import java.util.HashMap;
import java.util.Map;

public class AdRequestConfiguration {
    public final String adUnitId;

    /**
     * The parameters are dropped here and only the ad unit id is kept, unlike the Yandex SDK,
     * whose configuration sends them with the request.
     */
    private AdRequestConfiguration(String adUnitId, Map<String, String> parameters) {
        this.adUnitId = adUnitId;
    }

    public static class Builder {
        public String adUnitId;
        private Map<String, String> parameters = new HashMap<>();

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setParameters(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(adUnitId, parameters);
        }
    }
}
