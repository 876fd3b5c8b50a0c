// Stand-in for Google Mobile Ads' NativeAd (the SDK is not served here).
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;

/** A plain native ad. Its impression, reported once when put in a NativeAdView, is paid. */
public class NativeAd {
    private final Image icon = new Image(new ColorDrawable(Color.LTGRAY));
    private final MediaContent mediaContent = new MediaContent(new ColorDrawable(Color.GRAY));
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded;

    public NativeAd() {
    }

    /**
     * Fixed text, unlike the SDK, which returns the served ad's headline.
     */
    public String getHeadline() {
        return "Stand-in ad";
    }

    public String getBody() {
        return "A plain ad from the Mobile Ads stand-in.";
    }

    public String getCallToAction() {
        return "Install";
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Lets go of the ad: its paid listener is dropped. */
    public void destroy() {
        onPaidEventListener = null;
    }

    /** Called by NativeAdView.setNativeAd: the first display is the impression, and it is paid. */
    void recordImpression() {
        if (impressionRecorded) {
            return;
        }
        impressionRecorded = true;
        OnPaidEventListener listener = onPaidEventListener;
        if (listener != null) {
            // A fixed 1000 USD value, where the SDK reports what the impression earned.
            listener.onPaidEvent(new AdValue(1000L, "USD"));
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
