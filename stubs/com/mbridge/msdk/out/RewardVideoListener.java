// Stand-in for the Mintegral SDK's rewarded video listener; not served here.
package com.mbridge.msdk.out;

public interface RewardVideoListener {
    void onLoadSuccess(MBridgeIds ids);

    void onVideoLoadSuccess(MBridgeIds ids);

    void onVideoLoadFail(MBridgeIds ids, String message);

    void onAdShow(MBridgeIds ids);

    void onAdClose(MBridgeIds ids, RewardInfo info);

    void onShowFail(MBridgeIds ids, String message);

    void onVideoComplete(MBridgeIds ids);

    void onEndcardShow(MBridgeIds ids);
}
