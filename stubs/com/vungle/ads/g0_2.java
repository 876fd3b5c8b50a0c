// Stand-in for the Vungle SDK's native ad listener; not served here.
package com.vungle.ads;

public interface g0_2 extends J_2 {
}
