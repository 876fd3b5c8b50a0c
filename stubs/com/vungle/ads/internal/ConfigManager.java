// Stand-in for the Vungle SDK's configuration of the app's placements; not served here. Its configuration lists no placements, so every placement is bid.
package com.vungle.ads.internal;

import com.vungle.ads.internal.model.Placement;

public final class ConfigManager {
    private ConfigManager() {
    }

    public static Placement getPlacement(String id) {
        // Always null here, unlike the SDK's configured placements.
        return null;
    }
}
