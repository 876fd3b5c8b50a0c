// Stand-in for the Yandex Mobile Ads SDK's banner view; not served here. A loaded banner is a plain box naming its ad unit; the load answers on the main thread.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

public class BannerAdView extends FrameLayout {
    private String adUnitId;
    private BannerAdSize size;
    private BannerAdEventListener listener;
    private boolean loaded;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdSize(BannerAdSize size) { this.size = size; }

    public void setBannerAdEventListener(BannerAdEventListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            // With no listener set, this stub drops the load, unlike the Yandex SDK, which loads
            // the banner whether or not a listener is set.
            if (listener == null) return;
            AdRequestError error = adUnitId == null || size == null ? new AdRequestError(2, "No ad unit or size") : MobileAds.loadError();
            if (error != null) {
                listener.onAdFailedToLoad(error);
                return;
            }
            // The banner's content is a coloured text box made here, not a served creative.
            TextView text = new TextView(getContext());
            text.setText("Yandex banner " + adUnitId);
            text.setGravity(Gravity.CENTER);
            text.setBackgroundColor(Color.rgb(0xff, 0xdb, 0x4d));
            text.setOnClickListener(v -> listener.onAdClicked());
            removeAllViews();
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            loaded = true;
            listener.onAdLoaded();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) MobileAds.post(() -> listener.onImpression(null));
    }

    public void destroy() {
        loaded = false;
        removeAllViews();
    }
}
