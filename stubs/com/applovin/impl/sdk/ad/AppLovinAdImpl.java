// Stand-in for the AppLovin SDK's ad (not served here): b() builds an ad for a product and version.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;

public class AppLovinAdImpl {
    AppLovinAdImpl(String product, String version, tl data) {
    }

    public static AppLovinAdImpl b(String product, String version, tl data) {
        return new AppLovinAdImpl(product, version, data);
    }
}
