// Stand-in for Google Mobile Ads' InitializationStatus (the SDK is not served here).
package com.google.android.gms.ads.initialization;

/** The result handed to OnInitializationCompleteListener; the stand-in has no adapters to report. */
public final class InitializationStatus {
}
