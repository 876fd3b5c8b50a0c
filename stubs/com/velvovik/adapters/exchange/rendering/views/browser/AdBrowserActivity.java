// Stand-in for the exchange ad SDK's in-app browser activity (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.views.browser;

import android.app.Activity;
import android.webkit.WebView;

public class AdBrowserActivity extends Activity {
    /** The page the browser shows, once it is created. */
    public WebView webView;
}
