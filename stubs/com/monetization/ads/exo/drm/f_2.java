// Stand-in for the ad SDK's bundled ExoPlayer DRM session event listener (DrmSessionEventListener) (not served here).
package com.monetization.ads.exo.drm;

public interface f_2 {
    /** Event dispatcher. */
    interface a_2 {
        void a();
    }
}
