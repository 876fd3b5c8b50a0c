/*
 * Loads AdMob native ads, keeps a small cache of preloaded ads and fills NativeAdView layouts from
 * them. showOrLoad serves a cached ad when a view is given and the cache has one; otherwise it
 * starts loadNewAd under a fresh key. The loaded callback then either fills the view or caches the
 * ad, while the failure callback retries until isUnderLimit reports false. A successful
 * populateAdView ends by calling preloadNativeAds, which tops the cache back up while it holds
 * fewer than 4 ads. All state lives in static collections shared with the two listener classes.
 */
package com.valrarix.mobmods.other;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrarix.mobmods.MorphApp;
import com.valrarix.mobmods.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.UUID;

/**
 * Native ad manager for Google AdMob.
 */
public abstract class NativeAdManager {
    /**
     * cachedAds and cachedAdKeys are parallel queues. NativeAdLoadListener2 appends an ad and its
     * key together, and showOrLoad polls both together so each key leaves with its ad.
     */
    public static final LinkedList cachedAds = new LinkedList();
    public static final LinkedList cachedAdKeys = new LinkedList();
    /**
     * Maps the key of a served cached ad to the placement type, for click reporting in
     * NativeAdEventListener2.
     */
    public static final HashMap adTypes = new HashMap();

    public static void preloadNativeAds(Context context) {
        try {
            // A null view asks loadNewAd for an ad that the load listener will cache rather than
            // show.
            if (cachedAds != null && cachedAds.size() < 4) {
                showOrLoad(null, null, context, "Cache_Native_Ad");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A key with no count makes the int cast of null throw; that is caught, so unknown keys count
     * as under the limit. For example, with reloadAdsCount at 3, a key already loaded 3 times
     * returns false.
     */
    public static boolean isUnderLimit(String adKey) {
        boolean result = true;
        try {
            int currentCount = (int) MorphApp.adLoadCounts.get(adKey);
            if (currentCount >= MorphApp.reloadAdsCount) {
                result = false;
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static void showOrLoad(NativeAdView adView, com.velvovik.adapters.admob.DialogAdListener listener,
                                  Context context, String adType) {
        if (adView != null && cachedAds != null && !cachedAds.isEmpty()) {
            try {
                // The key is polled in step with the ad on the next line, so the click events for
                // that ad carry this adType.
                adTypes.put((String) cachedAdKeys.poll(), adType);
            } catch (Exception e) {
            }
            populateAdView(adView, (NativeAd) cachedAds.poll(), context, listener, adType);
        } else {
            // A fresh random key gives this request its own reload count, starting from zero.
            loadNewAd(0, context, listener, adView, UUID.randomUUID().toString(), adType);
        }
    }

    public static void loadNewAd(int attempt, Context context, AdListener listener,
                                 NativeAdView adView, String adKey, String adType) {
        if (isUnderLimit(adKey)) {
            try {
                // Example: a new key is stored as 1 here. Retries raise it to 2 and 3, and with
                // reloadAdsCount at 3 the next isUnderLimit check fails.
                if (MorphApp.adLoadCounts.containsKey(adKey)) {
                    MorphApp.adLoadCounts.put(adKey, (int) MorphApp.adLoadCounts.get(adKey) + 1);
                } else {
                    MorphApp.adLoadCounts.put(adKey, 1);
                }
            } catch (Exception e) {
            }
            try {
                AdLoader.Builder builder = new AdLoader.Builder(context,
                    context.getResources().getString(R.string.nativeadad_id2));
                builder.forNativeAd(new NativeAdLoadListener2(adView, adKey, context, listener, adType));

                VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

                builder.withNativeAdOptions(adOptions);
                // The failure listener carries the same key, so retries keep counting against this
                // request's limit.
                AdLoader adLoader = builder.withAdListener(
                    new NativeAdEventListener2(attempt, context, listener, adView, adKey, adType)).build();
                AdRequest adRequest = new AdRequest.Builder().build();
                adLoader.loadAd(adRequest);
            } catch (Exception ignored) {
            }
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    public static void populateAdView(NativeAdView adView, NativeAd nativeAd, Context context,
                                      AdListener listener, String adType) {
        // When ads are disabled, the view is hidden and the ad is never attached to it.
        if (MorphApp.allAdsEnabled) {
            // Each shown ad gets a paid-event listener, built with 0 as its second argument.
            nativeAd.setOnPaidEventListener(new PaidEventListener(context, 0));
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            try {
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            } catch (Exception e) {
            }

            // A missing body is made INVISIBLE, which keeps its layout space, while a missing icon
            // below is made GONE, which removes it.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            try {
                // The listener is told before the view becomes visible. An exception here skips
                // the remaining steps in this block without reporting.
                if (listener != null) listener.onAdLoaded();
                MorphApp.sendFbEvent("NATIVE_AD_show_TOTAL");
                MorphApp.sendFbEvent(adType + "_show");
                adView.setVisibility(View.VISIBLE);
                adView.setNativeAd(nativeAd);
            } catch (Exception e) {
            }

            try {
                // This refills the cache after each shown ad, including one just taken from the
                // cache.
                preloadNativeAds(context);
            } catch (Exception e) {
            }
        } else {
            adView.setVisibility(View.GONE);
        }
    }
}
