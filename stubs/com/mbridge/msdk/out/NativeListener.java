// Stand-in for the Mintegral SDK's native listeners; not served here.
package com.mbridge.msdk.out;

import java.util.List;

public class NativeListener {
    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdFramesLoaded(List<Frame> frames);

        void onAdLoadError(String message);
    }
}
