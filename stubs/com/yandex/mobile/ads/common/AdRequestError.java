// Stand-in for the Yandex Mobile Ads SDK's load error; not served here. Codes: 2 invalid request, 3 network, 4 no fill.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() { return code; }

    public String getDescription() { return description; }
}
