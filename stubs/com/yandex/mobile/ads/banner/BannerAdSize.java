// Stand-in for the Yandex Mobile Ads SDK's banner size (dp); not served here.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    private BannerAdSize(int width, int height) {
    }

    public static BannerAdSize inlineSize(Context context, int width, int maxHeight) {
        // Width and height are dropped here, unlike the SDK's size.
        return new BannerAdSize(width, maxHeight);
    }
}
