// Stand-in for Unity Ads' web-view bridge shared instances (not served here).
package com.unity3d.services.core.webview.bridge;

public class SharedInstances {
    /** Hands an invocation's callback to the web view; there is none here, so nothing happens. */
    public static void a(Invocation invocation) {
    }
}
