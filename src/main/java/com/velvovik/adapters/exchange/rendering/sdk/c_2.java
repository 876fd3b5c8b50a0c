package com.velvovik.adapters.exchange.rendering.sdk;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.valrarix.mobmods.MorphApp;
import com.valrarix.mobmods.other.AppOpenAdManager;

/** Reports an app-open ad's revenue (kind 9); c is the ad manager, d the showing activity. */
public final class c_2 implements OnPaidEventListener {
    public final Object c;
    public final Object d;
    public final int b;

    public c_2(Object c, Object d, int b) {
        this.c = c;
        this.d = d;
        this.b = b;
    }

    /** The build gives this name to the media player's analytics events too: c the flags, d the event times. */
    public c_2(Object c, Object d) {
        // The two-argument form leaves b at 0.
        this(c, d, 0);
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // The cast to AppOpenAdManager does not depend on b, so this listener works only when c is
        // that manager.
        MorphApp.sendAdmobAdEvent(adValue, "AppOpen", ((AppOpenAdManager) c).adUnitId);
    }
}
