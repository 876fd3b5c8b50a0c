// Stand-in for the Mintegral SDK's banner listener; not served here.
package com.mbridge.msdk.out;

public interface BannerAdListener {
    void onLoadSuccessed(MBridgeIds ids);

    void onLoadFailed(MBridgeIds ids, String message);

    void onLeaveApp(MBridgeIds ids);

    void showFullScreen(MBridgeIds ids);

    void onCloseBanner(MBridgeIds ids);

    void closeFullScreen(MBridgeIds ids);
}
