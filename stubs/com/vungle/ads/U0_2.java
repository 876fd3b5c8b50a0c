// Stand-in for the Vungle SDK's banner size; not served here.
package com.vungle.ads;

public enum U0_2 {
    BANNER(320, 50), BANNER_LEADERBOARD(728, 90), MREC(300, 250);

    U0_2(int width, int height) {
    }
}
