// Stand-in for the ad SDK's bundled ExoPlayer DRM session manager (DrmSessionManager) (not served here).
package com.monetization.ads.exo.drm;

public interface g_2 {
    /** Session reference: released when no longer needed. */
    interface b_2 {
        void release();

        /** The empty reference's release: does nothing. */
        static void b() {
        }
    }
}
