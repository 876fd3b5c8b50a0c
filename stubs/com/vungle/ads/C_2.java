// Stand-in for the Vungle SDK's full-screen ad callbacks (not served here): a play failure reaches the ad's listener.
package com.vungle.ads;

public final class C_2 {
    private C_2() {
    }

    public static void b(D_2 ad, h1_2 error) {
        if (ad.getAdListener() != null) ad.getAdListener().onAdFailedToPlay(ad, error);
    }
}
