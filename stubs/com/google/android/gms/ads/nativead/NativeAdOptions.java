// Stand-in for Google Mobile Ads' NativeAdOptions (the SDK is not served here).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    /**
     * Video options are dropped here.
     */
    private NativeAdOptions(VideoOptions videoOptions) {
    }

    public static final class Builder {
        private VideoOptions videoOptions;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions);
        }
    }
}
