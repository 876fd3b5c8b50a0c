// Stand-in for Unity Ads' web-view bridge invocation (not served here).
package com.unity3d.services.core.webview.bridge;

public class Invocation {
}
