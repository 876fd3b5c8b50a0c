// Stand-in for the mediation SDK's Pangle native ad adapter (not in the build): the loaded ad, its size and its rendered view.
package com.velvovik.adapters.pangle;

import android.content.Context;
import android.view.View;

import ads.AdFormat;

public class PangleNativeAd {
    public final Context context;
    public final AdFormat size;
    /** The Pangle ad, once loaded. */
    public Object ad;
    public View nativeView;

    public PangleNativeAd(Context context, AdFormat size) {
        this.context = context;
        this.size = size;
    }
}
