// Stand-in for the Yandex Mobile Ads SDK's impression data; not served here.
package com.yandex.mobile.ads.common;

public class ImpressionData {
    private final String rawData;

    public ImpressionData(String rawData) {
        this.rawData = rawData;
    }

    /** JSON with the impression's revenueUSD. */
    public String getRawData() { return rawData; }
}
