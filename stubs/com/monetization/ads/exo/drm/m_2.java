// Stand-in for the ad SDK's bundled ExoPlayer media DRM (ExoMediaDrm) and its provider (not served here).
package com.monetization.ads.exo.drm;

import java.util.UUID;

public interface m_2 {
    /** Provider: gives the media DRM for a scheme. */
    interface c_2 {
        m_2 a(UUID uuid);
    }
}
