package com.valrarix.mobmods.other;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Native ad loader callback
 */
public final class NativeAdLoadListener2 implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdView adView;
    public final String placement;
    public final Context context;
    public final AdListener listener;
    public final String adType;

    public NativeAdLoadListener2(NativeAdView adView, String placement, Context context,
                                 AdListener listener, String adType) {
        this.adView = adView;
        this.placement = placement;
        this.context = context;
        this.listener = listener;
        this.adType = adType;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // A null view marks a preload. The ad is queued only while fewer than 4 are cached;
        // otherwise it is destroyed.
        if (adView == null) {
            // Cache the ad for later use
            if (NativeAdManager.cachedAds != null && NativeAdManager.cachedAds.size() < 4) {
                NativeAdManager.cachedAds.add(ad);
                // Keys are added in step with the ads, so showOrLoad can poll both queues together
                // and keep them aligned.
                NativeAdManager.cachedAdKeys.add(placement);
            } else {
                ad.destroy();
            }
        } else {
            NativeAdManager.populateAdView(adView, ad, context, listener, adType);
        }
    }
}
