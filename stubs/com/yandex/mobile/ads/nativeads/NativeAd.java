// Stand-in for the Yandex Mobile Ads SDK's native ad; not served here. Its assets are plain text naming the ad unit; binding fills the binder's views and a solid icon and makes them clickable.
package com.yandex.mobile.ads.nativeads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.yandex.mobile.ads.common.MobileAds;

public class NativeAd {
    /** The ad's texts beside the main ones. */
    public static final class Assets {
        /**
         * Fixed here: feedback is always available and there is never a warning; the real SDK
         * reports both per ad.
         */
        public boolean isFeedbackAvailable() { return true; }

        public String getWarning() { return null; }
    }

    private final String adUnitId;
    private final Assets assets = new Assets();
    private NativeAdEventListener listener;

    NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public Assets getAdAssets() {
        return assets;
    }

    public void setNativeAdEventListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    public void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException {
        if (binder.titleView == null || binder.callToActionView == null) throw new NativeAdException("Required views missing");
        set(binder.titleView, "Yandex native " + adUnitId);
        set(binder.bodyView, "A native ad of unit " + adUnitId);
        set(binder.callToActionView, "Open");
        set(binder.sponsoredView, "Yandex");
        if (binder.iconView != null) binder.iconView.setImageDrawable(new ColorDrawable(Color.rgb(0xfc, 0x3f, 0x1d)));
        binder.callToActionView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        MobileAds.post(() -> {
            if (listener != null) listener.onImpression(null);
        });
    }

    private static void set(TextView view, String text) {
        if (view != null) view.setText(text);
    }
}
