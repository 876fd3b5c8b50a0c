package com.velvovik.adapters.exchange.rendering.views.interstitial;

import android.os.CountDownTimer;

import com.valrarix.mobmods.other.AppOpenAdLoadListener;
import com.valrarix.mobmods.other.NativeAdEventListener2;
import com.valrarix.mobmods.other.NativeAdManager;

/**
 * Retries a failed ad load once the time is up; loadListener is the failed load's listener.
 * Kind 2 reloads the app-open ad, kind 3 the native ad as its next attempt.
 */
public final class AdReloadTimer extends CountDownTimer {
    public final Object loadListener;
    public final int kind;

    public AdReloadTimer(Object loadListener, long millisInFuture, long countDownInterval, int kind) {
        super(millisInFuture, countDownInterval);
        this.loadListener = loadListener;
        this.kind = kind;
    }

    /**
     * Only onFinish acts; the countdown's ticks are ignored.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        // Any kind other than 2 takes the native path, so loadListener must then be a
        // NativeAdEventListener2.
        if (kind == 2) {
            AppOpenAdLoadListener listener = (AppOpenAdLoadListener) loadListener;
            listener.manager.loadAd(listener.context);
        } else {
            NativeAdEventListener2 listener = (NativeAdEventListener2) loadListener;
            // The retry counts as the next attempt: a listener at attempt 1 reloads as attempt 2.
            NativeAdManager.loadNewAd(listener.attempt + 1, listener.context, listener.listener,
                    listener.adView, listener.adKey, listener.eventPrefix);
        }
    }
}
