// Stand-in for the Vungle SDK's banner ad listener; not served here.
package com.vungle.ads;

public interface v_2 extends J_2 {
}
