// Stand-in for the exchange ad SDK's holder of an ad's renderer (its source is not in the build): adType 5 video, 7 HTML, else a video ad.
package compat;

public class RendererHolderImpl {
    public Object renderer;
    public int adType;
}
