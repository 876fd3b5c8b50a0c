// Stand-in for the Yandex Mobile Ads SDK's native view binder; not served here.
package com.yandex.mobile.ads.nativeads;

import android.widget.ImageView;
import android.widget.TextView;

public class NativeAdViewBinder {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView bodyView;
    public final TextView callToActionView;
    public final TextView sponsoredView;

    private NativeAdViewBinder(Builder builder) {
        iconView = builder.iconView;
        titleView = builder.titleView;
        bodyView = builder.bodyView;
        callToActionView = builder.callToActionView;
        sponsoredView = builder.sponsoredView;
    }

    public static class Builder {
        private ImageView iconView;
        private TextView titleView;
        private TextView bodyView;
        private TextView callToActionView;
        private TextView sponsoredView;

        public Builder(NativeAdView nativeAdView) { }

        public Builder setIconView(ImageView view) { iconView = view; return this; }

        public Builder setTitleView(TextView view) { titleView = view; return this; }

        public Builder setBodyView(TextView view) { bodyView = view; return this; }

        public Builder setCallToActionView(TextView view) { callToActionView = view; return this; }

        public Builder setSponsoredView(TextView view) { sponsoredView = view; return this; }

        /**
         * These setters drop their view, so binding never fills domain, price, age, media,
         * feedback, warning or review-count views, which the SDK binds when given.
         */
        public Builder setDomainView(TextView view) { return this; }

        public Builder setPriceView(TextView view) { return this; }

        public Builder setAgeView(TextView view) { return this; }

        public Builder setMediaView(MediaView view) { return this; }

        public Builder setFeedbackView(ImageView view) { return this; }

        public Builder setWarningView(TextView view) { return this; }

        public Builder setReviewCountView(TextView view) { return this; }

        public NativeAdViewBinder build() { return new NativeAdViewBinder(this); }
    }
}
