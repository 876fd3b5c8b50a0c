// Stand-in for the Vungle SDK's ad listener (the full-screen ad's); not served here. The banner, native and rewarded listeners extend it.
package com.vungle.ads;

public interface J_2 {
    void onAdLoaded(z_2 baseAd);

    void onAdStart(z_2 baseAd);

    void onAdEnd(z_2 baseAd);

    void onAdImpression(z_2 baseAd);

    void onAdClicked(z_2 baseAd);

    void onAdLeftApplication(z_2 baseAd);

    void onAdFailedToLoad(z_2 baseAd, h1_2 adError);

    void onAdFailedToPlay(z_2 baseAd, h1_2 adError);
}
