// Stand-in for the Vungle SDK's native ad callbacks (not served here): a load failure reaches the ad's listener.
package com.vungle.ads;

public final class X_2 {
    private X_2() {
    }

    public static void c(d0_2 ad, h1_2 error) {
        if (ad.getAdListener() != null) ad.getAdListener().onAdFailedToLoad(ad, error);
    }
}
