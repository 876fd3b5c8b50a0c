// Stand-in for the Yandex Mobile Ads SDK's native request; not served here.
package com.yandex.mobile.ads.nativeads;

public class NativeAdRequestConfiguration {
    public final String adUnitId;

    private NativeAdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * The flag is ignored here, unlike the SDK, where it chooses whether images load
         * automatically.
         */
        public Builder setShouldLoadImagesAutomatically(boolean load) {
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(adUnitId);
        }
    }
}
