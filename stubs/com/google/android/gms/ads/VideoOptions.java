// Stand-in for Google Mobile Ads' VideoOptions (the SDK is not served here).
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions(boolean startMuted) {
    }

    public static final class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(startMuted);
        }
    }
}
