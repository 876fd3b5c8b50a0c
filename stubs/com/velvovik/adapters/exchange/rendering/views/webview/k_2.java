// Stand-in for the exchange SDK's MRAID web view (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.views.webview;

import android.content.Context;

public class k_2 {
    public final Context context;

    public k_2(Context context) {
        this.context = context;
    }
}
