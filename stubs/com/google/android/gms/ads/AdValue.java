// Stand-in for Google Mobile Ads' AdValue (the SDK is not served here).
package com.google.android.gms.ads;

public final class AdValue {
    private final long valueMicros;
    private final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public String toString() {
        return valueMicros + " micros " + currencyCode;
    }
}
