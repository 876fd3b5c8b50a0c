// Stand-in for the Vungle SDK's play callback (not served here).
package com.vungle.ads;

public interface K_2 {
    void onAdStart();

    void onFailure(h1_2 error);
}
