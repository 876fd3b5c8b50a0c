// Stand-in for the Mintegral SDK's reward info of a closed ad; not served here.
package com.mbridge.msdk.out;

public class RewardInfo {
    private final boolean completeView;

    public RewardInfo(boolean completeView) {
        this.completeView = completeView;
    }

    /** The user watched the ad to its end. */
    public boolean isCompleteView() { return completeView; }
}
