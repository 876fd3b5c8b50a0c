// Stand-in for the Yandex Mobile Ads SDK's AdRequest; not served here.
package com.yandex.mobile.ads.common;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    /**
     * The parameters are ignored in this stub, unlike the Yandex SDK, whose request carries them.
     */
    private AdRequest(Map<String, String> parameters) {
    }

    public static class Builder {
        private Map<String, String> parameters = new HashMap<>();

        public Builder() {
        }

        public Builder setParameters(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(parameters);
        }
    }
}
