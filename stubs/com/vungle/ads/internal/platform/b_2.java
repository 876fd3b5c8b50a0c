// Stand-in for the Vungle SDK's platform info (not served here): hands the web view's user agent to a callback.
package com.vungle.ads.internal.platform;

import android.content.Context;
import android.webkit.WebSettings;

import callback.ResultCallback;

public class b_2 {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    public static void a(b_2 platform, ResultCallback callback) {
        callback.onResult(WebSettings.getDefaultUserAgent(platform.context));
    }
}
