// Stand-in for the Mintegral SDK's media view listener; not served here.
package com.mbridge.msdk.out;

public interface OnMBMediaViewListener {
    void onEnterFullscreen();

    void onExitFullscreen();

    void onStartRedirection(Campaign campaign, String url);

    void onFinishRedirection(Campaign campaign, String url);

    void onRedirectionFailed(Campaign campaign, String url);

    void onVideoStart();

    void onVideoAdClicked(Campaign campaign);
}
