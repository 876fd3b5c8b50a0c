// Stand-in for the Vungle SDK's loaded advertisement (not served here).
package com.vungle.ads.internal.load;

public class a_2 {
}
