// Stand-in for Unity Ads' native token listener (not served here).
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String str);
}
