// Stand-in for the exchange ad SDK's ad size, in dp (its source is not in the build).
package com.velvovik.adapters.exchange;

public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
