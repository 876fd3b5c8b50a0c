// Stand-in for the mediation SDK's Bigo native ad adapter (not in the build): the loaded ad, its size and its rendered view.
package com.velvovik.adapters.bigo;

import android.content.Context;
import android.view.View;

import ads.AdFormat;

public class BigoNativeAd {
    public final Context context;
    public final AdFormat size;
    /** The Bigo ad, once loaded. */
    public Object ad;
    public View nativeView;
    public BigoNativeRenderer renderer;

    public BigoNativeAd(Context context, AdFormat size) {
        this.context = context;
        this.size = size;
    }
}
