// Stand-in for the ad SDK's bundled ExoPlayer framework media DRM (FrameworkMediaDrm) (not served here).
package com.monetization.ads.exo.drm;

import java.util.UUID;

public class n_2 {
    /** The default provider: no DRM is served here, so a media DRM that does nothing. */
    public static m_2 d(UUID uuid) {
        return new m_2() {
        };
    }
}
