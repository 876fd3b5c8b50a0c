// Stand-in for Google Mobile Ads' RequestConfiguration (the SDK is not served here).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestConfiguration {
    /**
     * The ids are dropped here; the SDK's configuration keeps them for its getter.
     */
    private RequestConfiguration(List<String> testDeviceIds) {
    }

    public static final class Builder {
        private List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds = testDeviceIds == null ? new ArrayList<>() : new ArrayList<>(testDeviceIds);
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(Collections.unmodifiableList(new ArrayList<>(testDeviceIds)));
        }
    }
}
