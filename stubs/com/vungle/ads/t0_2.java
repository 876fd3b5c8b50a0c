// Stand-in for the Vungle SDK's rewarded ad listener; not served here.
package com.vungle.ads;

public interface t0_2 extends J_2 {
    void onAdRewarded(z_2 baseAd);
}
