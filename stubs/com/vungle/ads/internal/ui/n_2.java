// Stand-in for the Vungle SDK's ad web client (not served here): takes the web view once its page is ready.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

public class n_2 {
    public static void b(n_2 client, WebView view) {
    }
}
