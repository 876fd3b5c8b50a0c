// Stand-in for the Mintegral SDK's native frame; not served here.
package com.mbridge.msdk.out;

public class Frame {
}
