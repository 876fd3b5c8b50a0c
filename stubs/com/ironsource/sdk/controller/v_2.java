// Stand-in for ironSource's web controller (the ironSource SDK is not served here): runs scripts in its web view.
package com.ironsource.sdk.controller;

import android.webkit.WebView;

public class v_2 {
    public WebView webView;

    public static void i(v_2 controller, String script) {
        if (controller.webView != null) controller.webView.evaluateJavascript(script, null);
    }
}
