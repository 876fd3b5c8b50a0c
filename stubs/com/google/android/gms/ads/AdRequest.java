// Stand-in for Google Mobile Ads' AdRequest (the SDK is not served here).
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
