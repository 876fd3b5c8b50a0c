// Stand-in for Pangle's native ad (the Pangle SDK is not served here): its texts.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeAd {
    public final String title;
    public final String description;

    public PAGNativeAd(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
