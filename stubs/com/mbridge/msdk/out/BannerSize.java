// Stand-in for the Mintegral SDK's banner size, in dp; not served here.
package com.mbridge.msdk.out;

public class BannerSize {
    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
