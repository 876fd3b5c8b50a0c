// Stand-in for the Vungle SDK's base ad (BaseAd); not served here. A load answers on the main thread: with bid markup, only markup that names this placement loads.
package com.vungle.ads;

import android.content.Context;

import ads.dispatch.DispatchTask;

import org.json.JSONObject;

public class z_2 {
    private static int loads;

    public final String placementId;
    private J_2 adListener;
    private String creativeId;
    protected boolean loaded;

    public z_2(Context context, String placementId) {
        this.placementId = placementId;
    }

    public J_2 getAdListener() {
        return adListener;
    }

    public void setAdListener(J_2 listener) {
        adListener = listener;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public boolean canPlayAd() {
        return loaded;
    }

    public void load(String markup) {
        VungleAds.post(() -> {
            J_2 listener = adListener;
            h1_2 error = null;
            if (VungleAds.failLoads) error = new h1_2(h1_2.NO_FILL, "No fill");
            else if (markup != null && !placementId.equals(placementOf(markup))) {
                error = new h1_2(h1_2.INVALID_MARKUP, "Markup is not for placement " + placementId);
            }
            if (error != null) {
                VungleAds.post(new DispatchTask(11, this, error));
                return;
            }
            loaded = true;
            creativeId = placementId + "-" + (++loads);
            onLoaded();
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    /** Tells the ad's listener that the load failed (posted as DispatchTask 11). */
    public static void a(z_2 ad, h1_2 error) {
        if (ad.adListener != null) ad.adListener.onAdFailedToLoad(ad, error);
    }

    /** The ad's content is in place, before the listener hears of it. */
    protected void onLoaded() {
    }

    private static String placementOf(String markup) {
        try {
            return new JSONObject(markup).getString("placement");
        } catch (Exception e) {
            return null;
        }
    }
}
