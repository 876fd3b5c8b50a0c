package com.velvovik.adapters.exchange.rendering.views.interstitial;

import android.os.CountDownTimer;

import com.valrarix.mobmods.other.AppOpenAdLoadListener;
import com.valrarix.mobmods.other.NativeAdEventListener2;
import com.valrarix.mobmods.other.NativeAdManager;

/**
 * Retries a failed ad load once the time is up; c is the failed load's listener. Kind 2 reloads
 * the app-open ad, kind 3 the native ad as its next attempt.
 */
public final class d_2 extends CountDownTimer {
    public final Object c;
    public final int b;

    public d_2(Object c, long millisInFuture, long countDownInterval, int b) {
        super(millisInFuture, countDownInterval);
        this.c = c;
        this.b = b;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if (b == 2) {
            AppOpenAdLoadListener listener = (AppOpenAdLoadListener) c;
            listener.manager.loadAd(listener.context);
        } else {
            NativeAdEventListener2 listener = (NativeAdEventListener2) c;
            NativeAdManager.loadNewAd(listener.attempt + 1, listener.context, listener.listener,
                    listener.adView, listener.adKey, listener.eventPrefix);
        }
    }
}
